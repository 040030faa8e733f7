// Stand-in for the bank face-liveness SDK (native libcvfinance_api, not to be had): the interface the
// bank web screen calls, with only the members it uses.
package com.brivono.facelib.impl;

import android.content.Context;

public interface FacelibInterface {

    void startLivenessAsync(Context context, String motions, FaceCallback<faceInfo[]> callback);

    interface FaceCallback<T> {
        /** errCode 0 means success and result holds the captured faces. */
        void onResult(int errCode, T result);
    }

    class faceInfo {
        public byte[] img;
    }
}
