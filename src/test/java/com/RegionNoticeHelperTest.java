/*
 * Tests RegionNoticeHelper under Robolectric: its Base64 decoding, that showNoticeOnce stays
 * silent twice and then shows long toasts, and that the toast text follows the default locale's
 * country.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegionNoticeHelperTest {

    /**
     * Captured when the test instance is built, before any test changes the JVM default locale.
     */
    private final Locale savedLocale = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        Locale.setDefault(savedLocale);
    }

    @Test
    public void decodesUnpaddedNonAsciiBase64() {
        // The input lacks trailing padding and decodes to multi-byte UTF-8 characters.
        assertEquals("Привет!", RegionNoticeHelper.decodeBase64("0J/RgNC40LLQtdGCIQ"));
    }

    @Test
    public void showsLongToastOnlyFromTheThirdCallOn() {
        RegionNoticeHelper.showNoticeOnce(context);
        RegionNoticeHelper.showNoticeOnce(context);
        assertEquals(0, ShadowToast.shownToastCount());
        RegionNoticeHelper.showNoticeOnce(context);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        RegionNoticeHelper.showNoticeOnce(context);
        // The fourth call adds a second toast, so every call after the second shows one.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void russianAndUkrainianRegionsShareTheirOwnText() {
        // Two warm-up calls make each later shownIn call show a toast whose text can be compared.
        RegionNoticeHelper.showNoticeOnce(context);
        RegionNoticeHelper.showNoticeOnce(context);
        String ru = shownIn("RU");
        assertEquals(ru, shownIn("UA"));
        assertNotEquals(ru, shownIn("US"));
    }

    private String shownIn(String country) {
        // Only the country changes and the language stays en, so any text difference comes from
        // the region alone.
        Locale.setDefault(new Locale("en", country));
        RegionNoticeHelper.showNoticeOnce(context);
        return ShadowToast.getTextOfLatestToast();
    }
}
