package app.media;

import android.content.Context;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.model.CYZSLocation;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import d.g.a.location.LocationDao;

/**
 * Fills the local province/city/district table from the location list shipped in the app's
 * assets (location.json: {"id": {"0": name, "1": parent id, "2": type, "3": sort}, ...}).
 */
public class LocationChecker {

    public static final String LOCATION_ASSET = "location.json";

    /**
     * Loads the shipped list into the table, replacing what is there. Blocks: call it off the
     * main thread.
     */
    public static void initLocations(Context context) {
        try (InputStream in = context.getAssets().open(LOCATION_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            List<CYZSLocation> list = CYZSLocation.parseListFromJSON(new JSONObject(out.toString("UTF-8")));
            LocationDao.replaceAll(list);
        } catch (Exception e) {
            Logger2.logError("init locations", e);
        }
    }

    /**
     * Same as initLocations, for callers already off the main thread.
     */
    public static void checkLocations(Context context) {
        initLocations(context);
    }

    /**
     * Fills the table in the background.
     */
    public static void checkLocation(final Context context) {
        final Context app = context.getApplicationContext();
        ICYApplication.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                initLocations(app);
            }
        });
    }

    public static void checkLocationData(Context context) {
        checkLocation(context);
    }
}
