/*
 * Checks, under Robolectric, that the app's R class and the ads library's R class agree with the
 * resources actually loaded. Every non-styleable id is resolved back to its package, type and
 * entry name. A few ad layouts are inflated and searched for the ids expected inside them. Every
 * styleable index is followed through its int array to the attr it names. The context and
 * resources fields are shared by all three tests.
 */
package com.cg.thefloorislavadogeedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Every id from both classes is expected under the app's own package name, so the library's
     * resources must resolve to the app package at runtime.
     */
    private static final Class<?>[] R_CLASSES = {R.class, com.google.android.gms.ads.R.class};

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsOwnResource() throws Exception {
        for (Class<?> rClass : R_CLASSES) {
            for (Class<?> type : rClass.getClasses()) {
                // Styleable fields are int arrays and array indexes rather than resource ids, so
                // they are skipped here and covered by the last test.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    // R fields are static, so they are read with a null receiver.
                    int id = field.getInt(null);
                    // R turns dots in style names into underscores. For example, a style entry
                    // named Theme.Foo appears in R as Theme_Foo, so the entry name is converted
                    // the same way before comparing.
                    String styleDotsAsUnderscores = resources.getResourceEntryName(id).replace('.', '_');
                    assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                            resources.getResourcePackageName(id) + ":" + resources.getResourceTypeName(id) + "/"
                                    + styleDotsAsUnderscores);
                }
            }
        }
    }

    @Test
    public void eachLayoutInflatesWithTheViewsThatRIdNamesForIt() {
        // LinkedHashMap keeps the listed order, so layouts inflate in a predictable sequence. An
        // empty id array still checks that the layout inflates at all.
        Map<Integer, int[]> views = new LinkedHashMap<>();
        views.put(R.layout.unityads_button_audio_toggle,
                new int[] {R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX});
        views.put(R.layout.unityads_button_pause, new int[] {R.id.unityAdsPauseButton});
        views.put(R.layout.unityads_view_video_paused, new int[0]);
        views.put(R.layout.unityads_view_video_play, new int[] {R.id.unityAdsVideoView,
                R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown,
                R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText,
                R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView});
        for (Map.Entry<Integer, int[]> layout : views.entrySet()) {
            // No parent is passed because only the inflated view tree is searched; layout params
            // from a parent are not needed.
            View root = LayoutInflater.from(context).inflate(layout.getKey(), null);
            for (int id : layout.getValue()) {
                // The resource name is used as the failure message, so a missing view names the id
                // that was expected.
                assertNotNull(resources.getResourceName(id), root.findViewById(id));
            }
        }
    }

    @Test
    public void eachStyleableIndexPointsAtTheAttrItNames() throws Exception {
        for (Class<?> rClass : R_CLASSES) {
            Class<?> styleable = Class.forName(rClass.getName() + "$styleable");
            for (Field index : styleable.getFields()) {
                // Only int fields are indexes. The int[] fields are the attr arrays they point
                // into.
                if (index.getType() != int.class) {
                    continue;
                }
                // The name is split at the first underscore only, so the array name is assumed to
                // contain none. For example, Foo_bar_baz gives array Foo and attr bar_baz.
                String[] parts = index.getName().split("_", 2);
                int[] attrs = (int[]) styleable.getField(parts[0]).get(null);
                // The index value is a position in that array. The attr id stored there must
                // resolve to the attr named after the underscore.
                assertEquals(context.getPackageName() + ":attr/" + parts[1],
                        resources.getResourceName(attrs[index.getInt(null)]));
            }
        }
    }
}
