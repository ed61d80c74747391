// Stand-in for the ByteDance downloader SDK's download-info parcel (com.ss.android.socialbase,
// not served by a registry). Plain own code: an id and a URL, read back in the order written.
package com.ss.android.socialbase.downloader.g;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DownloadInfoCreator;

public class b implements Parcelable {

    public static final Parcelable.Creator<b> CREATOR = new DownloadInfoCreator();

    public final int id;
    public final String url;

    public b(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public b(Parcel parcel) {
        this.id = parcel.readInt();
        this.url = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
