/*
 * Declares the single shared collection of global procedures for the Android project and adds two
 * Java helpers to it. One helper registers a broadcast receiver that forwards each tag-detected
 * intent's id and date to a procedure called by name. The other reads the country code of the
 * device configuration's locale. The static init and term methods run the declaration and
 * termination phases on the shared instance.
 */
package com.miverel.esafeme_guard.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDCPCOL_ProceduresGlobales_Java extends WDCollProcAndroid
{
	private final static GWDCPCOL_ProceduresGlobales_Java ms_instance = new GWDCPCOL_ProceduresGlobales_Java();

	@Override
	protected String getNomCollection()
	{
		return "COL_ProcéduresGlobales_Java";
	}
	
	@Override
	public WDProjet getProjet()
	{
		return GWDPNeoGuard.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNeoGuard.getInstance();
	}
		
	public final static GWDCPCOL_ProceduresGlobales_Java getInstance()
	{
		return ms_instance;
	}

	public static void init()
	{
		// The declaration phase is opened on the instance first, and the static finish call then
		// closes it, so keep these two calls in this order.
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}
	
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
	
	public static void registerReceiver() {
		Receiver receiver = new Receiver();
		// Each call creates and registers a new Receiver on the application context. Calling this
		// twice therefore runs the procedure twice for every broadcast.
		getContexteApplication().registerReceiver(receiver, new IntentFilter("com.miverel.esafemepro.TAG_DETECTED"));
	}

	public static String getSystemCountry() {
		// Locale.getCountry returns an empty string when the locale has no country part.
		return getContexteApplication().getResources().getConfiguration().locale.getCountry();
	}

	public static class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.miverel.esafemepro.TAG_DETECTED")) {
				// A missing "date" extra arrives as 0L, and a missing "id" extra arrives as null.
				WDCollProc.appelProcedureWL("FEN_MAIN.AcquisitionRonde2", intent.getStringExtra("id"),intent.getLongExtra("date", 0L));
			}
		}
	}
}
