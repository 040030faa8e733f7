/*
 * Stores option buttons in Realm and supplies a default list parsed from the launch.json asset.
 * Each read or write opens its own Realm instance and closes it in finally, so returned objects
 * must be detached copies. Errors are logged and turned into a null list or a false result rather
 * than thrown.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnomex.payment.IoUtils;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.MyApp;
import com.zalnomex.payment.RealmManager;

import io.realm.Realm;
import io.realm.Sort;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class HomeOptionBtnRealmDataSource implements HomeOptionBtnDataSource {

    private static volatile HomeOptionBtnRealmDataSource INSTANCE;

    public HomeOptionBtnRealmDataSource() {

    }

    public static HomeOptionBtnRealmDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (HomeOptionBtnRealmDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeOptionBtnRealmDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public List<HomeOptionBtn> getAll() {
        List<HomeOptionBtn> result = null;
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            // copyFromRealm detaches the sorted results so they stay usable after the Realm is
            // closed below; on any failure, result stays null.
            result = realm.copyFromRealm(realm.where(HomeOptionBtn.class).findAll().sort("position", Sort.ASCENDING));
        } catch (Throwable t) {
            Logger2.logError(t);
        } finally {
            IoUtils.close(realm);
        }
        return result;
    }

    @Override
    public boolean saveAll(List<HomeOptionBtn> instances) {
        boolean result = true;
        Realm realm = null;
        try {
            realm = RealmManager.getRealm();
            realm.beginTransaction();
            // The delete and the insert share one transaction, so the stored set is replaced as a
            // whole, and a failed copy returns false without reaching the commit.
            realm.delete(HomeOptionBtn.class);
            realm.copyToRealm(instances);
            realm.commitTransaction();
        } catch (Throwable t) {
            result = false;
            Logger2.logError(t);
        } finally {
            IoUtils.close(realm);
        }
        return result;
    }

    @Override
    public List<HomeOptionBtn> getDefaults() {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<HomeOptionBtn>>() {
        }.getType();
        // Gson maps the JSON array onto HomeOptionBtn fields by name. TypeToken carries the
        // generic List type, which a plain class literal would lose.
        return gson.fromJson(readLaunchJson(MyApp.getInstance()), listType);
    }

    private String readLaunchJson(Context context) {
        Reader reader = null;
        BufferedReader bReader = null;
        StringBuilder builder = new StringBuilder();
        try {
            // Each line is rejoined with a newline. If the asset cannot be opened or read, the
            // text read so far, possibly empty, is returned.
            InputStream inputStream = context.getAssets().open("launch.json");
            reader = new InputStreamReader(inputStream);
            bReader = new BufferedReader(reader);
            String line;
            while ((line = bReader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        } catch (Throwable t) {
            Logger2.logError(t);
        } finally {
            IoUtils.close(reader);
            IoUtils.close(bReader);
        }
        return builder.toString();
    }
}
