// Stand-in for the runtime: the device's IMEI ("" when the platform refuses) and storage folder.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPISys
{
	/**
	 * This stub ignores the line argument and reads the default IMEI.
	 */
	public static WDObjet sysIMEI(String ligne)
	{
		String imei = null;
		try
		{
			TelephonyManager tm = (TelephonyManager) WDAppli.getContexte().getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm == null ? null : tm.getImei();
		}
		catch (SecurityException | UnsupportedOperationException e)
		{
			imei = null;
		}
		return new WDChaineU(imei == null ? "" : imei);
	}

	public static WDObjet sysRepCarteStockage()
	{
		return new WDChaineU(Environment.getExternalStorageDirectory().getPath());
	}
}
