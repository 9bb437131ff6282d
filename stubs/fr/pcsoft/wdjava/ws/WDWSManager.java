// Stand-in for the runtime: the declared web services and their clients.
package fr.pcsoft.wdjava.ws;

import java.util.HashMap;
import java.util.Map;

public class WDWSManager
{
	private static final Map<String, String> ms_descriptions = new HashMap<>();
	private static final Map<String, WDClientWS> ms_clients = new HashMap<>();

	/** Declares a web service and the file of its description (a file associated with the project). */
	public static synchronized void declarerWebService(String nom, String description)
	{
		ms_descriptions.put(nom, description);
	}

	public static synchronized WDClientWS getClientWS(String nom, String service)
	{
		return ms_clients.computeIfAbsent(nom + "/" + service, n -> new WDClientWS(nom, ms_descriptions.get(nom)));
	}
}
