/*
 * The logger URL property is set and the carriers provider registered before the activity is
 * built, and the main looper is idled after setup and again after stop so queued work runs before
 * results are read. Absent settings fall back to defaults, and iccid is split on commas.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixronia.truapp.R;
import com.ixronia.truapp.services.rest.RestSaveData;
import com.ixronia.truapp.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs MainActivity under Robolectric, this app's host here, with the APN table and
 * the device logger stand-ins in place and the phone set from system properties, then prints what
 * the screen shows, the carriers table and what the logger received once the activity stops.
 * The README's start command runs it; mvn test does not.
 */
@RunWith(RobolectricTestRunner.class)
public class TruAppStart {

    @Test
    public void start() throws Exception {
        LoggerServer logger = new LoggerServer();
        System.setProperty(RestSaveData.URL_SETTING, logger.url());
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        Phone.set(setting("permission", "true").equals("true"), setting("privileges", "true").equals("true"),
                setting("operator", "23420"), setting("imsi", "234201234567890"),
                setting("online", "true").equals("true"), setting("iccid", "8944500000000000001").split(","));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("MainActivity started " + started.getComponent().getShortClassName()
                    + ", which asks for the phone permission");
        } else {
            ImageView image = activity.findViewById(R.id.apn_result);
            System.out.println("image: " + activity.getResources().getResourceEntryName(
                    shadowOf(image.getBackground()).getCreatedFromResId()));
            System.out.println("text: " + ((TextView) activity.findViewById(R.id.apn_detail_message)).getText());
            RadioGroup toggle = activity.findViewById(R.id.toggle);
            if (toggle != null && toggle.isShown()) {
                System.out.println("APN option: " + ((TextView) toggle.findViewById(toggle.getCheckedRadioButtonId())).getText());
            }
        }
        printTable("carriers", Telephony.Carriers.CONTENT_URI.toString());
        printTable("preferred APN", "content://telephony/carriers/preferapn");

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        if (logger.next(5) == null) {
            System.out.println("the logger received nothing");
        }
        logger.stop();
    }

    private static String setting(String name, String byDefault) {
        return System.getProperty(name, byDefault);
    }

    private static void printTable(String title, String uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(android.net.Uri.parse(uri), null, null, null, null)) {
            System.out.println(title + ": " + DatabaseUtils.dumpCursorToString(cursor));
        } catch (SecurityException e) {
            System.out.println(title + ": refused (" + e.getMessage() + ")");
        }
    }
}
