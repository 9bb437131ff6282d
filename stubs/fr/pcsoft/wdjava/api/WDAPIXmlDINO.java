// Stand-in for the runtime: opens an XML text as a document; ErreurDetectee tells whether it failed.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.xml.dino.WDXMLDocument;

public class WDAPIXmlDINO
{
	public static WDObjet xmlOuvre(WDObjet texte, int options)
	{
		WDXMLDocument document = new WDXMLDocument();
		WDObjet.ErreurDetectee.setValeur(!document.ouvrir(texte.getString()));
		return document;
	}
}
