/*
 * A Binder interface with a single call, getFileUri, which turns an authority and a path into a
 * Uri across a process boundary. Stub is the receiving side: a subclass implements getFileUri, and
 * onTransact unpacks the incoming parcel, calls it and writes the reply. asInterface gives callers
 * either the local Stub itself or a Proxy. The Proxy packs the same two strings, sends them over
 * the binder and rebuilds the Uri from the reply. Both sides must agree on the descriptor, the
 * transaction code and the order of fields.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface DownloadFileProvider extends android.os.IInterface {

    abstract class Stub extends Binder implements DownloadFileProvider {

        /**
         * The Proxy writes this as a token and the Stub checks it with enforceInterface, so both
         * ends must hold the same string.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider";
        /**
         * First user-defined transaction code. The Stub's switch must match the code the Proxy
         * sends.
         */
        static final int TRANSACTION_getFileUri = (Binder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process finds it.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DownloadFileProvider asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this returns the Stub itself, and calls go straight to it
            // without parceling. Across processes it is null, so a Proxy is built instead.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DownloadFileProvider))) {
                return ((DownloadFileProvider) iin);
            }
            return new DownloadFileProvider.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getFileUri: {
                    // Throws SecurityException when the caller's interface token differs from the
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Reads in the order the Proxy wrote: authority first, then path.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    android.net.Uri _result = this.getFileUri(_arg0, _arg1);
                    reply.writeNoException();
                    if ((_result != null)) {
                        // A leading 1 or 0 marks whether a Uri follows, which lets a null result
                        // cross the binder. The Proxy reads this flag before trying to read a Uri.
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not handled here are passed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements DownloadFileProvider {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public android.net.Uri getFileUri(String authority, String path) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                // Both parcels are taken from the shared pool and returned in the finally block,
                // even when transact throws.
                Parcel _reply = Parcel.obtain();
                android.net.Uri _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(authority);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_getFileUri, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote in place of
                    // writeNoException.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = android.net.Uri.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    android.net.Uri getFileUri(String authority, String path) throws android.os.RemoteException;
}
