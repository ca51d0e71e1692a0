/*
 * Checks that StoreMgr and MmkvMgr behave as one key-value store. A value written through either
 * manager is read back through the other, and unset keys return the getters' defaults.
 */
package com.evlavo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.config.store.StoreMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreMgrTest {

    /** MmkvMgr and StoreMgr read and write the same keys; missing keys read as false, "", 0. */
    @Test
    public void bothManagersShareKeysWithDefaults() {
        assertFalse(StoreMgr.get().getBooleanValue("show_policy_agree"));
        // The two-argument getter returns the supplied fallback for an unset key, so true comes
        // back here even though the one-argument form gave false.
        assertTrue(StoreMgr.get().getBooleanValue("show_policy_agree", true));
        assertEquals("", MmkvMgr.get().getStrValue("version_name"));
        assertEquals(0L, StoreMgr.get().getLongValue("last_gdt_adv_permission_time"));

        // The writes alternate between the managers, so each read below goes through the manager
        // that did not write that key.
        MmkvMgr.get().setBooleanValue("show_policy_agree", true);
        StoreMgr.get().setLongValue("last_csj_adv_permission_time", 1234L);
        MmkvMgr.get().setStrValue("version_name", "5.1.1");
        assertTrue(StoreMgr.get().getBooleanValue("show_policy_agree"));
        assertEquals(1234L, MmkvMgr.get().getLongValue("last_csj_adv_permission_time"));
        assertEquals("5.1.1", StoreMgr.get().getStrValue("version_name"));
    }
}
