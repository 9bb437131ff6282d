// Stand-in for the runtime: files. A name that the project associated with a raw resource (such
// as "Countries.json") reads that resource; any other name is a file path.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class WDAPIFichier
{
	private static byte[] lire(String nom) throws IOException
	{
		WDProjet projet = WDProjet.getProjetEnCours();
		Integer ressource = projet == null ? null : projet.getIdFichierAssocie(nom);
		try (InputStream flux = ressource != null ? WDAppli.getContexte().getResources().openRawResource(ressource) : new FileInputStream(nom))
		{
			return flux.readAllBytes();
		}
	}

	public static WDObjet fChargeTexte(String nom)
	{
		try
		{
			return new WDChaineU(new String(lire(nom), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new WDErreurNonFatale("The file " + nom + " cannot be read", e);
		}
	}

	public static WDObjet fChargeBuffer(String nom)
	{
		try
		{
			return new WDBuffer(lire(nom));
		}
		catch (IOException e)
		{
			throw new WDErreurNonFatale("The file " + nom + " cannot be read", e);
		}
	}

	/**
	 * A write failure throws here, whereas the runtime's fSauveBuffer returns false and sets
	 * ErreurDetectee.
	 */
	public static WDObjet fSauveBuffer(String nom, WDObjet contenu)
	{
		try (FileOutputStream flux = new FileOutputStream(nom))
		{
			flux.write(contenu.getDonneeBinaire());
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			throw new WDErreurNonFatale("The file " + nom + " cannot be written", e);
		}
	}

	public static WDObjet fFichierExiste(String nom)
	{
		return new WDBooleen(new File(nom).isFile());
	}

	/** The current folder, the app's files folder (without a closing separator). */
	public static WDObjet fRepEnCours()
	{
		return new WDChaineU(WDAppli.getContexte().getFilesDir().getPath());
	}
}
