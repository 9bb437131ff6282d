// Stand-in for the runtime: an XML document or element; get(name) reaches the element of that
// name (the root, then child elements), and its value is its text.
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class WDXMLDocument extends WDObjet
{
	private Node m_noeud;

	public WDXMLDocument()
	{
	}

	private WDXMLDocument(Node noeud)
	{
		m_noeud = noeud;
	}

	/** Reads the text; false when it is not XML. */
	public boolean ouvrir(String texte)
	{
		try
		{
			m_noeud = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(texte.getBytes(StandardCharsets.UTF_8)));
			return true;
		}
		catch (Exception e)
		{
			m_noeud = null;
			return false;
		}
	}

	@Override
	public WDObjet get(String nom)
	{
		if (m_noeud != null)
			for (Node fils = m_noeud.getFirstChild(); fils != null; fils = fils.getNextSibling())
				if (fils instanceof Element && fils.getNodeName().equals(nom))
					return new WDXMLDocument(fils);
		throw new WDErreurNonFatale("No XML element " + nom);
	}

	@Override
	public String getString()
	{
		return m_noeud == null ? "" : m_noeud.getTextContent().trim();
	}

	@Override
	public void setValeur(String valeur)
	{
		if (m_noeud != null)
			m_noeud.setTextContent(valeur);
	}
}
