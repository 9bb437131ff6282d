// Stand-in for the runtime: serialisation of arrays as JSON (mode 1024). A structure element is an
// object of its members by name without the mWD_ prefix, each member as its string form.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class WDAPISerialise
{
	public static final int JSON = 1024;

	public static void serialise(WDObjet source, WDObjet destination, int format)
	{
		// Only the JSON format is accepted in this stub, whereas the runtime's Serialize also
		// writes binary and XML.
		if (format != JSON)
			throw new WDErreurNonFatale("Only JSON serialisation is available");
		JSONArray json = new JSONArray();
		try
		{
			// Only arrays get through WDAPITableau.tableau here, whereas the runtime also
			// serialises other variables.
			for (WDObjet element : WDAPITableau.tableau(source).getElements())
			{
				if (element instanceof WDStructure)
				{
					JSONObject objet = new JSONObject();
					for (Map.Entry<String, WDObjet> membre : ((WDStructure) element).getMembres().entrySet())
						objet.put(membre.getKey(), membre.getValue().getString());
					json.put(objet);
				}
				else
					json.put(element.getString());
			}
		}
		catch (JSONException e)
		{
			throw new WDErreurNonFatale("Serialisation failed", e);
		}
		destination.setValeur(json.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static void deserialise(WDObjet destination, WDObjet source, int format)
	{
		if (format != JSON)
			throw new WDErreurNonFatale("Only JSON serialisation is available");
		WDTableauSimple tableau = WDAPITableau.tableau(destination);
		try
		{
			JSONArray json = new JSONArray(new String(source.getDonneeBinaire(), StandardCharsets.UTF_8));
			tableau.supprimeTout();
			for (int i = 0; i < json.length(); i++)
			{
				WDObjet element = tableau.creerElement();
				Object valeur = json.get(i);
				if (element instanceof WDStructure && valeur instanceof JSONObject)
				{
					for (Map.Entry<String, WDObjet> membre : ((WDStructure) element).getMembres().entrySet())
						if (((JSONObject) valeur).has(membre.getKey()))
							membre.getValue().setValeur(((JSONObject) valeur).getString(membre.getKey()));
				}
				else
					element.setValeur(String.valueOf(valeur));
				tableau.getElements().add(element);
			}
		}
		catch (JSONException e)
		{
			throw new WDErreurNonFatale("The JSON cannot be read back", e);
		}
	}
}
