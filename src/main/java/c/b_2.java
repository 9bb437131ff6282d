package c;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.f_2;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.utils.c0;

public class b_2
{
	/**
	 * Permet d'effectuer un calcul opérateur pour un type donné (Somme, Moyenne, maximum, minimum) sur la liste
	 * @param source l'objet sur lequel est effectué la requête
	 * @param typeCalc le type de calcul (1 : somme, 2 : moyenne, 3 : minimum, 4 : maximum)
	 * @return le résultat
	 */
	public static WDObjet calculer( a_2 source, int typeCalc )
	{
		WDObjet wdSource = source.z();
		WDObjet wdResultat = wdSource;

		// Somme et moyenne ne sont disponibles que pour les types numériques
		if( typeCalc == 1 || typeCalc == 2 )
			if( wdSource.checkType( fr.pcsoft.wdjava.core.types.b_2.class ) == null )
				WDErreurManager.b( fr.pcsoft.wdjava.core.ressources.messages.a_2.b("FONCTION_NON_DISPO", wdSource.getNomType() ) );

		int nCompteur = 0;
		IWDParcours	parcours = source.a( wdSource, null, null, null, true, false );
		try
		{
			WDObjet wdValEnCours;
			while( parcours.testParcours() )
			{
				wdValEnCours = parcours.getVariableParcours();
				if( nCompteur++ == 0 )
				{
					// Mémorisation de la valeur initiale
					wdResultat = wdValEnCours;
				}
				else
				{
					switch( typeCalc )
					{
					case 1: // somme
					case 2: // moyenne
						wdResultat = wdResultat.opPlus( wdValEnCours );
						break;

					case 3: // minimum
					case 4: // maximum
						if( nCompteur > 0 )// on a déjà une valeur comparable
						{
							if( wdSource.isChaine() )
							{
								int nResComp = c0.c(wdValEnCours.getString(), wdResultat.getString(), 8 ); 
								if( nResComp < 0 && typeCalc == 3
										|| nResComp > 0 && typeCalc == 4 )
								{
									wdResultat = wdValEnCours;
								}
							}
							else
							{
								if( (typeCalc == 3 && wdValEnCours.opInf( wdResultat ))
										|| (typeCalc == 4 && wdValEnCours.opSup( wdResultat ) ) )
									wdResultat = wdValEnCours;
							}
						}
						break;

					default:
						fr.pcsoft.wdjava.core.debug.a_2.d("Type de calcul non supporté." );
						// l'addition est le calcul par défaut
						wdResultat = wdResultat.opPlus( wdValEnCours );
						break;
					}
				}
			}

			if( typeCalc == 2 && nCompteur > 0 )
			{
				wdResultat = wdResultat.opDiv( nCompteur );
			}
		}
		finally
		{
			parcours.finParcours();
		}
		return wdResultat;
	}

	/**
	 * Permet de parcourir la source de données
	 * @param source l'objet sur lequel est effectué la requête
	 * @param fCallback la fonction de parcours
	 * @param wdInit valeur initial de la variable {reponse}
	 * @return la réponse
	 */
	public static WDObjet parcourir( a_2 source, f_2 fCallback, WDObjet wdInit )
	{
		WDCallback	callback =	WDCallback.a( fCallback, -1, true);
		WDObjet 	wdReponse = wdInit != null ? wdInit : source.z();
		
		IWDParcours	parcours = source.a( source.z(), null, null, null, true, false );
		try
		{
			while( parcours.testParcours() )
			{
				wdReponse = callback.execute( new WDObjet[] { parcours.getVariableParcours(), wdReponse } );
			}
		}
		finally
		{
			parcours.finParcours();
		}
		return wdReponse;
	}

	/**
	 * Permet d'exécuter une fonction de parcours pour chaque enregistrement de la liste.
	 * @param source l'objet sur lequel est effectué la requête
	 * @param fCallback la fonction de parcours
	 */
	public static void executer( a_2 source, f_2 fCallback )
	{
		WDCallback	callback =	WDCallback.a( fCallback, -1, true);
		IWDParcours	parcours = source.a( source.z(), null, null, null, true, false );
		try
		{
			while( parcours.testParcours() )
			{
				callback.execute( new WDObjet[] { parcours.getVariableParcours() } );
			}
		}
		finally
		{
			parcours.finParcours();
		}
	}

	/**
	 * Permet de tester les éléments de la source.
	 * <ul>
	 * <li>Si <code>report</code> est à <code>Faux</code>, la méthode retourne <code>Vrai</code> dès qu'un élément
	 * donne le résultat <code>test</code>,</li>
	 * <li>Si <code>report</code> est à <code>Vrai</code>, la méthode retourne <code>Faux</code> dès qu'un élément
	 * ne donne pas le résultat <code>test</code>,</li>
	 * <li>sinon, la méthode retourne <code>report</code>.</li>
	 * </ul>
	 *  
	 * @param source l'objet sur lequel est effectué la requête
	 * @param fFiltre code de la fonction de test ; sans fonction, l'élément lui-même est évalué
	 * @param test résultat attendu pour un élément
	 * @param report réponse par défaut
	 * @return Un booléen.
	 */
	public static boolean tester( a_2 source, f_2	fFiltre, boolean test, boolean report )
	{
		WDCallback	callback = fFiltre != null ? WDCallback.a( fFiltre, -1, true) : null;
		IWDParcours	parcours = source.a( source.z(), null, null, null, true, false );
		try
		{
			WDObjet		wdResultat;
			while( parcours.testParcours() )
			{
				wdResultat = callback != null ? callback.execute( new WDObjet[] { parcours.getVariableParcours() } ) : parcours.getVariableParcours();
				if( (wdResultat != null && !wdResultat.isVoid() && wdResultat.getBoolean()) == test )
				{
					if( !report )
						return true;
				}
				else
				{
					if( report )
						return false;
				}
			}
		}
		finally
		{
			parcours.finParcours();
		}
		return report;
	}
}
