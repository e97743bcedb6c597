package com.Creationpoint.phoneupdater_Informer.system;

import com.Creationpoint.phoneupdater_Informer.installed.AppDetailsActivity;

/**
 * The details screen of a system app: the same as an installed app's.
 */
public class SystemAppDetailsActivity extends AppDetailsActivity {
}
