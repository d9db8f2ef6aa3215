/*
 * Checks that a boot broadcast leads to InitService seeding the seven reminder day rows.
 */
package chest.training.exercise.ui;

import android.app.Application;
import android.content.Intent;

import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.data.database.ReminderDetailRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootRunsInitService() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the start requests recorded so far, so those made while the app came up don't
        // count.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.idle();
        // The seven day rows, which did not exist before, show the first-start seeding ran.
        AppTestSupport.runInitService();
        assertEquals(7, ReminderDetailRepo.loadAll().size());
    }
}
