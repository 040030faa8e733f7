/*
 * Supplies the empty and error view settings for the address reads in AddressRepositoryImpl.
 * createErrorView returns an AddressEmptyView bound to the given Context, which switches both
 * views on and supplies their texts, their icon and the actions they trigger. The empty action
 * opens the address editor so the user can add an address, and it asks for a result when the
 * Context is an Activity.
 */
package com.zalnomex.yjx.data.user.address;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.address.AddressEditActivity;

public class AddressListLceFactory extends DataLoadException {
    /**
     * Request code passed to startActivityForResult so the calling Activity can recognise the
     * editor's result in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_ADDRESS = 4096;
    
    @Override
    public LceViewConfig createErrorView(Context context) {
        return new AddressEmptyView(context);
    }

    /**
     * Keeps the Context given to createErrorView; every string lookup and every action uses it.
     */
    public class AddressEmptyView implements LceViewConfig {

        private Context context;

        public AddressEmptyView(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return true;
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getEmptyText() {
            return context.getString(R.string.error_address_list_empty);
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.add_new_address);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        /**
         * Retry only shows the empty-list text as a long toast; it does not reload anything.
         */
        @Override
        public Runnable getRetryAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, getEmptyText(), Toast.LENGTH_LONG).show();
                }
            };
        }

        @Override
        public Runnable getEmptyAction() {
            return new Runnable() {
                @Override
                public void run() {

                    // startActivityForResult exists only on Activity, so any other Context starts
                    // the editor without requesting a result, and REQUEST_CODE_ADD_ADDRESS is then
                    // not used.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(AddressEditActivity.
                                newDefaultAddressIntent(context, true), REQUEST_CODE_ADD_ADDRESS);
                    }else {
                        context.startActivity(AddressEditActivity
                                .newDefaultAddressIntent(context, true));
                    }
                }
            };
        }
    }
}
