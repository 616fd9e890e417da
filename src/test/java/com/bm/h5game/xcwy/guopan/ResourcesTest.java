/*
 * Robolectric tests that check the app's resources against the generated R class, using one shared
 * application context. The first test walks every nested class of R by reflection, checks that
 * each field's id maps back to this package and to the same type and name, and then loads the
 * resource in the way that suits its type. The second test checks which ids the application's
 * label, icon and theme point to.
 */
package com.bm.h5game.xcwy.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdLoadsAsItsTypeAndName() throws Exception {
        // The field values of R's public nested classes are static, so getInt(null) reads each id
        // without an instance.
        for (Class<?> type : R.class.getClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = field.getName();
                assertEquals(context.getPackageName(), res.getResourcePackageName(id));
                assertEquals(typeName + "/" + name,
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
                switch (typeName) {
                    case "color":
                        // A lookup that throws is the only way this case fails.
                        res.getColor(id, null);
                        break;
                    case "dimen":
                        assertTrue(res.getDimension(id) > 0);
                        break;
                    case "drawable":
                        assertNotNull(res.getDrawable(id, null));
                        break;
                    case "id":
                        break;
                    case "layout":
                        assertNotNull(LayoutInflater.from(context).inflate(id, null));
                        break;
                    case "raw":
                        try (InputStream in = res.openRawResource(id)) {
                            // read() returns -1 for an empty stream, so an empty raw file fails,
                            // and so does one whose first byte is zero.
                            assertTrue(in.read() > 0);
                        }
                        break;
                    case "string":
                        assertTrue(!res.getString(id).isEmpty());
                        break;
                    case "style":
                        res.newTheme().applyStyle(id, true);
                        break;
                    default:
                        // A resource type not listed above fails the test, with the type name as
                        // the message.
                        fail(typeName);
                }
            }
        }
    }

    @Test
    public void applicationTakesLabelIconAndTheme() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.bm.h5game.xcwy.guopan", context.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
