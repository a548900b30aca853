package com.rallerel.etz.nihstrokescale;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarmTest {
    @Test
    public void helpOpens() {
        assertNotNull(Robolectric.buildActivity(HelpActivity.class).setup().get());
    }
}
