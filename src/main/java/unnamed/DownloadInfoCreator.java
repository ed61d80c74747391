/*
 * Parcelable creator that rebuilds a b from a parcel through b's Parcel constructor and makes
 * arrays of b. Each interface method delegates to a public helper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.g.b;

public final class DownloadInfoCreator implements Parcelable.Creator<b> {
    @Override
    public b createFromParcel(Parcel parcel) {
        return readInfo(parcel);
    }


    public b readInfo(Parcel parcel) {
        return new b(parcel);
    }


    @Override
    public b[] newArray(int size) {
        return newInfoArray(size);
    }


    public b[] newInfoArray(int size) {
        // Every slot in the new array starts as null.
        return new b[size];
    }
}
