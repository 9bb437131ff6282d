/*
 * Builds a login window that asks for a phone number and the country it belongs to, then checks
 * that number with a web call. At global declaration it reads Countries.json and fills three
 * parallel arrays (country names, codes and cleaned dialing prefixes) and a country combo, all in
 * the same row order. It preselects the row whose code matches getSystemCountry(), or a trailing
 * "--" row when none matches, and fires the combo's row-selection handler so that row's prefix
 * lands in gsDialingCode; later picks update gsDialingCode the same way. The Next button's click
 * handler cleans the typed number and joins it to gsDialingCode, with a leading "+" turned into
 * "00". It then sends the number to a registration check and, depending on the JSON reply,
 * repoints the WS_OutDoor client, requests an SMS code, opens a child window or shows a message.
 * declarerGlobale reaches the combo through mWD_DISP_SansNom1, so creerChamps must already have
 * created the layout.
 */
package com.miverel.esafeme_guard.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.layout.WDCellule;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * The window keeps the state that the load loop, the combo handler and the button handler share.
 * Each field below starts as the unallocated marker WDVarNonAllouee.ref and receives its real
 * object only inside declarerGlobale.
 */
public class GWDFFEN_LOGIN extends WDFenetre {
  /**
   * Déclaration du champ Layout
   */
  public GWDFFEN_LOGIN.GWDDISP_SansNom1 mWD_DISP_SansNom1;

  /**
   * gtabCountries, gtabCodes and gtabDialingCodes are parallel. Entry k of each array, and row k
   * of the combo, come from the same JSON element, and one extra "--" entry closes every list.
   */
  public WDObjet vWD_gtabCountries = WDVarNonAllouee.ref;
  public WDObjet vWD_gtabCodes = WDVarNonAllouee.ref;
  /**
   * Holds the cleaned prefix, with dashes removed and multi-prefix entries cut to the first part.
   * The combo row text, by contrast, shows the raw Dialing member.
   */
  public WDObjet vWD_gtabDialingCodes = WDVarNonAllouee.ref;
  /**
   * Prefix of the combo row selected right now. Only the combo's selectionLigne writes it and only
   * the Next click reads it. It is the empty string while the "--" row is selected.
   */
  public WDObjet vWD_gsDialingCode = WDVarNonAllouee.ref;
  /**
   * 1-based combo row to preselect. It stays 0 through the loop when no code matches the system
   * country, and is then moved to the "--" row.
   */
  public WDObjet vWD_systemCountryIndex = WDVarNonAllouee.ref;
  /**
   * Raw file text and its parsed form. The loop reads gvCountries as a sequence of objects with
   * Country, Code and Dialing members.
   */
  public WDObjet vWD_countryFile = WDVarNonAllouee.ref;
  public WDObjet vWD_gvCountries = WDVarNonAllouee.ref;
  /**
   * Scratch values for one loop pass. Each pass builds a new object and registers it again under
   * the same global name.
   */
  public WDObjet vWD_Dialing = WDVarNonAllouee.ref;
  public WDObjet vWD_index = WDVarNonAllouee.ref;

  @Override
  public void declarerGlobale(WDObjet[] ai_valeurs) {
    super.declarerGlobale(ai_valeurs, 0, 0);
    
    // The whole load runs in one try. A WDErreurNonFatale or WDException thrown at any step skips
    // every later step, including the preselection and the handler call, and goes to catch_GEN.
    try {
      // Each array starts as a one-dimension array of size 0. The ajoute calls below grow them in
      // step, so after k passes the arrays hold k entries that match the combo's first k rows.
      super.ajouterVariableGlobale(
        "gtabCountries",
        vWD_gtabCountries = 
        new WDTableauSimple(1, new int[] {
        0}, 0 , 16) );
      super.ajouterVariableGlobale(
        "gtabCodes",
        vWD_gtabCodes = 
        new WDTableauSimple(1, new int[] {
        0}, 0 , 16) );
      super.ajouterVariableGlobale(
        "gtabDialingCodes",
        vWD_gtabDialingCodes = 
        new WDTableauSimple(1, new int[] {
        0}, 0 , 16) );
      super.ajouterVariableGlobale(
        "gsDialingCode",
        vWD_gsDialingCode = 
        new WDChaineU() );
      super.ajouterVariableGlobale(
        "systemCountryIndex",
        vWD_systemCountryIndex = 
        new WDEntier4() );
      /* Chargement de la liste des pays */
      (vWD_countryFile = new WDChaineU()).setValeur(WDAPIFichier.fChargeTexte("Countries.json"));
      super.ajouterVariableGlobale("countryFile", vWD_countryFile);
      (vWD_gvCountries = new WDVariant()).setValeur(WDAPIVariant.jsonVersVariant(vWD_countryFile));
      super.ajouterVariableGlobale("gvCountries", vWD_gvCountries);
      // The element count is read once, before the loop. With zero elements the loop body never
      // runs, and the lists end up holding only the "--" entry.
      WDEntier4 vWD_i_Occurrence = new WDEntier4(vWD_gvCountries.getProp(EWDPropriete.PROP_OCCURRENCE));
      WDObjet vWD_i_Cpt = new WDEntier4(1);
      // The loop counts from 1 to the element count. It leaves vWD_i_Cpt at count + 1, which is
      // exactly the row number of the "--" entry appended after the loop.
      for (; vWD_i_Cpt.opInfEgal(vWD_i_Occurrence); ) {
        (vWD_Dialing = new WDChaineU()).setValeur(vWD_gvCountries.get(vWD_i_Cpt).get("Dialing"));
        super.ajouterVariableGlobale("Dialing", vWD_Dialing);
        /* Indicatif multiple : on ne garde que la partie avant le tiret */
        if (WDAPIChaine.position(vWD_Dialing, new WDChaineU("and")).opDiff(0)) {
          (vWD_index = new WDEntier4()).setValeur(WDAPIChaine.position(vWD_Dialing, new WDChaineU("-")));
          super.ajouterVariableGlobale("index", vWD_index);
          // An "and" entry without any dash keeps its full text, because index is then 0 and no
          // cut is made.
          if (vWD_index.opSup(0)) {
            vWD_Dialing.setValeur(WDAPIChaine.milieu(vWD_Dialing, 1, vWD_index.opMoins(1).getInt()));
          }
        }
        // Runs on every entry, after the branch. Example: "+1-264", which has no "and", becomes
        // "+1264". A prefix cut in the branch above passes through unchanged, since the cut stops
        // before its first dash.
        vWD_Dialing.setValeur(WDAPIChaine.remplace(vWD_Dialing, new WDChaineU("-"), new WDChaineU("")));
        /* Présélection du pays du système */
        if (vWD_gvCountries.get(vWD_i_Cpt).get("Code").opEgal(GWDCPCOL_ProceduresGlobales_Java.getSystemCountry(), 0)) {
          vWD_systemCountryIndex.setValeur(vWD_i_Cpt);
        }
        // The three appends and the combo add happen in the same order on every pass. That order
        // is what keeps a combo row number usable as an index into the arrays.
        WDAPICollection.ajoute(vWD_gtabCountries, vWD_gvCountries.get(vWD_i_Cpt).get("Country"));
        WDAPICollection.ajoute(vWD_gtabCodes, vWD_gvCountries.get(vWD_i_Cpt).get("Code"));
        WDAPICollection.ajoute(vWD_gtabDialingCodes, vWD_Dialing);
        // The row text is Code + "(" + raw Dialing + ")" followed by the value gLien builds from
        // the same code. The cleaned prefix is never shown in the row.
        WDAPIListe.listeAjoute(mWD_DISP_SansNom1.mWD_COMBO_Countries, vWD_gvCountries.get(vWD_i_Cpt).get("Code").opPlus("(").opPlus(vWD_gvCountries.get(vWD_i_Cpt).get("Dialing")).opPlus(")").opPlus(WDAPIDessin.gLien(vWD_gvCountries.get(vWD_i_Cpt).get("Code").getString())).getString());
        vWD_i_Cpt.opInc();
      }
      /* Entrée vide en fin de liste */
      WDAPICollection.ajoute(vWD_gtabCountries, new WDChaineU("--"));
      WDAPICollection.ajoute(vWD_gtabCodes, new WDChaineU("--"));
      WDAPICollection.ajoute(vWD_gtabDialingCodes, new WDChaineU(""));
      WDAPIListe.listeAjoute(mWD_DISP_SansNom1.mWD_COMBO_Countries, new WDChaineU("--").opPlus(WDAPIDessin.gLien("--")).getString());
      // The system country's row, or the "--" row when the system country is not in the list, is
      // selected before the selection processing is triggered, so the handler reads that row.
      if (vWD_systemCountryIndex.opEgal(0, 0)) vWD_systemCountryIndex.setValeur(vWD_i_Cpt);
      // The one-element array selects exactly one row.
      WDAPIListe.listeSelectPlus(mWD_DISP_SansNom1.mWD_COMBO_Countries, new int[] {vWD_systemCountryIndex.getInt()});
      /* Déclenche la sélection de ligne de la combo */
      WDAPIVM.executeTraitement(mWD_DISP_SansNom1.mWD_COMBO_Countries, WDAPIVM.EVENEMENT_SELECTION_LIGNE);
    }
    catch(WDErreurNonFatale | WDException e) {e.catch_GEN();}   
  }
  
  @Override
  protected void creerChamps() {
    // Only creates the layout. Its field initializers create every child field, but their
    // properties are set later, in initialiserObjet. declarerGlobale needs this instance to reach
    // the combo.
    mWD_DISP_SansNom1 = new GWDDISP_SansNom1 ();
  }

  @Override
  public void initialiserObjet() {
    // Sets the window's identity and initial appearance, with an initial size of 240 by 300,
    // before any field is attached.
    super.setQuid(3367485334846383430L);
    super.setChecksum("818432929");
    super.setNom("FEN_LOGIN");
    super.setType(1);
    super.setBulle(WDChaineMultilangue.getString("",""));

    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    super.setNote("",WDChaineMultilangue.getString("",""));
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0 , 0);
    super.setTailleInitiale(240 , 300);
    super.setTitre(WDChaineMultilangue.getString("",""));
    super.setTailleMin(-1,-1);
    super.setTailleMax(20000,20000);
    super.setVisibleInitial(true);
    super.setPositionFenetre(1);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);    super.setCouleurBarreSysteme(20933);
    super.setCopieEcranAutorisee(true);
    // The window's own activerEcoute is empty, so it registers no listeners. The layout is
    // initialized and added only after the window's properties are set, and terminerInitialisation
    // closes the sequence.
    activerEcoute();    /**
     * INITIALISATION CHAMPS COUCHES
     */
    mWD_DISP_SansNom1.initialiserObjet();
    super.ajouter("DISP_SansNom1",mWD_DISP_SansNom1);
    super.terminerInitialisation();
  }

  @Override
  public WDProjet getProjet() {
    // getProjet and getEnsemble both return the same project singleton.
    return GWDPNeoGuard.getInstance();
  }

  @Override
  public IWDEnsembleElement getEnsemble() {
    return GWDPNeoGuard.getInstance();
  }

  @Override
  public void activerEcoute() {
  }

  /**
   * This override and the ones after it return fixed window options: automatic scrollbar,
   * maximized window, no title bar, the named template and a light template.
   */
  @Override
  public boolean isAvecAscenseurAuto() {
    return true;
  }
  @Override
  public int getModeActionBar() 
  {
    return 0;
  }
  @Override
  public boolean isMasquageAutomatiqueActionBar() 
  {
    return false;
  }
  @Override
  public int getModeBarreSysteme() 
  {
    return 1;
  }
  @Override
  public boolean isMaximisee() 
  {
    return true;
  }
  @Override
  public boolean isIgnoreModeNuit() 
  {
    return false;
  }
  @Override
  public boolean isAvecBarreDeTitre()  {
    return false;
  }

  @Override
  public String getNomGabarit() {
    return "210 MATERIAL DESIGN ORANGE#WM";
  }
  @Override
  public boolean isGabaritSombre() 
  {
    return false;
  }
  @Override
  public boolean isUniteAffichageLogique() {
    return false;
  }
  @Override
  public int getModeContexteHF() {
    return 1;
  }
  
  /**
   * The activity does not build a window. It returns the instance held in the project singleton's
   * mWD_FEN_LOGIN field, so the activity and every user of that field share one window.
   */
  public static class WDActiviteFenetre extends WDActivite {
    @Override 
    protected WDFenetre getFenetre() {
      return GWDPNeoGuard.getInstance().mWD_FEN_LOGIN;
    }
  }
  
  
  /**
   * Vertical layout with two cells. Every child field exists as soon as the layout is constructed,
   * but each one is configured only when its cell's initialiserSousObjets runs.
   */
  class GWDDISP_SansNom1 extends WDChampDisposition 
  {
    /**
     * Déclaration des couches
     */
    public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDLIB_EnterPhone mWD_LIB_EnterPhone = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDLIB_EnterPhone();
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDLIB_Info mWD_LIB_Info = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDLIB_Info();
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDSAI_Phone mWD_SAI_Phone = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDSAI_Phone();
  	/**
  	 * The combo that declarerGlobale fills. The Next handler depends on it only through
  	 * gsDialingCode, which the combo's selection handler writes.
  	 */
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDCOMBO_Countries mWD_COMBO_Countries = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDCOMBO_Countries();
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDDISP_SansNom1_Cell1 mWD_DISP_SansNom1_Cell1 = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDDISP_SansNom1_Cell1();
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDLIB_AppProMiverel mWD_LIB_AppProMiverel = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDLIB_AppProMiverel();
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDBTN_Next mWD_BTN_Next = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDBTN_Next();
  	public GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDDISP_SansNom1_Cell2 mWD_DISP_SansNom1_Cell2 = new GWDFFEN_LOGIN.GWDDISP_SansNom1.GWDDISP_SansNom1_Cell2();

    @Override
    public void initialiserSousObjets() {
      // Cells are initialized and then added in order: the cell with the texts, phone entry and
      // combo comes first, and the cell with the bottom label and the Next button comes second.
      super.initialiserSousObjets();
      /**
       * INITIALISATION CELLULES
       */
      mWD_DISP_SansNom1_Cell1.initialiserObjet();
      super.ajouterCellule(mWD_DISP_SansNom1_Cell1);
      mWD_DISP_SansNom1_Cell2.initialiserObjet();
      super.ajouterCellule(mWD_DISP_SansNom1_Cell2);
    }
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Links the layout to the enclosing window instance through GWDFFEN_LOGIN.this. Every child
      // field below does the same.
      super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
      super.setQuid(3367844351302184157L);
      super.setChecksum("954862053");
      super.setNom("DISP_SansNom1");
      super.setType(126);
      super.setBulle(WDChaineMultilangue.getString("",""));

      super.setNote("",WDChaineMultilangue.getString("",""));
      super.setMenuContextuelSysteme();
      super.setEtatInitial(0);
      super.setPositionInitiale(8 , 8);
      super.setTailleInitiale(224 , 288);
      super.setTailleMin(0,0);
      super.setTailleMax(2147483647,2147483647);
      super.setVisibleInitial(true);
      super.setPlan(0);
      super.setAltitude(1);
      super.setAncrageInitial(10, 1000, 1000, 500, 1000, 0, false);
      super.setNumTab(1);
      super.setTauxParallaxe(0,0,false);
      super.setParamDisposition(1, 0, 3, 6, false);
      super.setIndiceCelluleAncree(1);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0, 2.0,1, 1, null), 0,0,0,0);
      super.setParamAnimationChamp(43, 1201, 200);
      super.setParamAnimationChamp(44, 1201, 200);
      super.setParamAnimationChamp(42, 1, 200);
      activerEcoute();
      
    // Cells and their fields are initialized after the layout's own properties and before
    // terminerInitialisation, the same order used at each level in this file.
    initialiserSousObjets();    
    super.terminerInitialisation();
    }
    @Override
    public void activerEcoute() {
    }
    /**
     * Static heading label. It has no event handlers, so its activerEcoute stays empty.
     */
    class GWDLIB_EnterPhone extends WDLibelle 
    {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
        super.setQuid(3367487022772265609L);
        super.setChecksum("818929532");
        super.setNom("LIB_EnterPhone");
        super.setType(3);
        super.setBulle(WDChaineMultilangue.getString("",""));

        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
        // Each WDChaineMultilangue.getString call in this file carries the French text first and
        // the English text second.
        super.setLibelle(WDChaineMultilangue.getString("Saisissez votre numéro de téléphone","Enter your phone number"));

        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(19 , 8);
        super.setTailleInitiale(187 , 61);
        super.setPlan(0);
        super.setCadrageHorizontal(1);
        super.setCadrageVertical(1);
        super.setTailleMin(0,0);
        super.setTailleMax(2147483647,2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(33023,-1, creerPolice_GEN("Roboto", -11.0f, 2, 1, 1.0f,0.0f) , 3 , 0, 2236962,0);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,  6381921,-1,2.0, 2.0,0, 1, null), 0,0,0,0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }

    }
    /**
     * Explanatory label under the heading, with the same static setup and no handlers.
     */
    class GWDLIB_Info extends WDLibelle 
    {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
        super.setQuid(3367489900402990056L);
        super.setChecksum("821566329");
        super.setNom("LIB_Info");
        super.setType(3);
        super.setBulle(WDChaineMultilangue.getString("",""));

        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
        super.setLibelle(WDChaineMultilangue.getString("Vous devez renseigner votre numéro de téléphone afin de vous identifier sur la plateforme MIVEREL.","You must enter your telephone number in order to identify yourself on the MIVEREL platform."));

        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(19 , 77);
        super.setTailleInitiale(187 , 64);
        super.setPlan(0);
        super.setCadrageHorizontal(1);
        super.setCadrageVertical(0);
        super.setTailleMin(0,0);
        super.setTailleMax(2147483647,2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0, false);
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(-218103808,-1, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f) , 3 , 0, 2236962,0);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,  6381921,-1,2.0, 2.0,0, 1, null), 0,0,0,0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }

    }
    /**
     * Phone entry that the Next handler reads directly. Its raw value may contain spaces, dots and
     * dashes, which the handler strips before the value is used.
     */
    class GWDSAI_Phone extends WDChampSaisieSimple 
    {
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
        // The caption occupies the top 19 pixels and the entry starts at y = 19 with a height of
        // 34. Together they take 53 of the field's 55 pixels.
        setRectLibelle(0, 0, 150, 19);
        setRectCompPrincipal(0, 19, 150, 34);
        super.setQuid(3367557091489748210L);
        super.setChecksum("1439961047");
        super.setNom("SAI_Phone");
        super.setType(20001);
        super.setBulle(WDChaineMultilangue.getString("",""));

        super.setLibelle(WDChaineMultilangue.getString("Numéro de téléphone","Phone number"));
        super.setMenuContextuelSysteme();
        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCurseurSouris(0);
        super.setTaille(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(86 , 149);
        super.setTailleInitiale(150 , 55);
        super.setValeurInitiale(WDChaineMultilangue.getString("",""));
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setMotDePasse(false);
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("9","Phone number")));
        super.setTailleMin(0,0);
        super.setTailleMax(2147483647,2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(3);
        super.setAncrageInitial(4, 1000, 1000, 500, 500, 0, false);
        super.setEllipse(0);
        super.setIndication(WDChaineMultilangue.getString("",""));
        super.setNumTab(1);
        super.setModeAscenseur(2,2);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setLettreAppel(65535);
        super.setSelectionEnAffichage(true);
        super.setPersistant(false);
        super.setClavierEnSaisie(true);
        super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
        super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("",""));
        super.setMiseABlancSiZero(true);
        super.setVerifieOrthographe(true);
        super.setTauxParallaxe(0,0,false);
        super.setBoutonSuppression(0);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(39167, creerPolice_GEN("Roboto", -7.0f, 2, 0, 1.0f,0.0f) , 3 , 0, 2236962);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,  6381921,-1,2.0, 2.0,1, 1, null), 0,0,0,0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Edt@dpi1x.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1}, new int[]{8,8,8,8}, -1,1,5,  null), 2,0,0,0);
        super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStyleTexteIndication(9342607, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f), 0);
        super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,39167,  6271, 39167,4.0,4.0, 1, 1, null), 16777215, -16777215, "", 1);
        super.setParamSaisieObligatoire(false, true);
        super.setParamErreurSaisieInvalide(WDChaineMultilangue.getString("",""), true, false, false);
        super.setParamErreurSaisieObligatoire(WDChaineMultilangue.getString("",""), true, false, false);
        super.setParamIndicationSaisieObligatoire(true, false, false);
        super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
        super.setStyleLibelleErreurSaisieInvalide(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStylePictoErreurSaisieInvalide(21, 141);
        super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
        super.setStyleLibelleErreurSaisieObligatoire(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStylePictoErreurSaisieObligatoire(21, 141);
        super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
        super.setStyleLibelleIndicationSaisieObligatoire(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStylePictoIndicationSaisieObligatoire(21, 141);
        super.setParamAnimationChamp(42, 1, 200);
        activerEcoute();
        
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }

    }

    /**
     * Country combo. Its rows come only from declarerGlobale, because the initial content set
     * below is empty.
     */
    class GWDCOMBO_Countries extends WDCombo 
    {
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
        setRectCompPrincipal(0, 2, 88, 40);
        super.setQuid(3369338196680475843L);
        super.setChecksum("878318821");
        super.setNom("COMBO_Countries");
        super.setType(10002);
        super.setBulle(WDChaineMultilangue.getString("",""));

        super.setLibelle(WDChaineMultilangue.getString("",""));
        super.setMenuContextuelSysteme();
        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(-11 , 156);
        super.setTailleInitiale(90 , 44);
        super.setValeurInitiale(WDChaineMultilangue.getString("",""));
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setContenuInitial(WDChaineMultilangue.getString("",""));
        // The list is left unsorted, so rows keep their append order. selectionLigne relies on
        // this to use a row number as an index into gtabDialingCodes.
        super.setTriee(false);
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(4);
        super.setAncrageInitial(4, 1000, 1000, 500, 500, 0, false);
        super.setNumTab(2);
        super.setLettreAppel(65535);
        super.setRetourneValeurProgrammation(true);
        super.setPersistant(false);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f) , -2 , 0, 2236962);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,  6381921,-1,2.0, 2.0,1, 1, null), 0,0,0,0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Combo@dpi1x.png?E5_3NP_32_6_42_6",new int[]{1,4,1,2,2,2,1,4,1}, new int[]{6,42,6,32}, -1,1,5,  null));
        super.setStyleElement(2236962,-1, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f) ,48);
        super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,14803425,  6381921,-1,2.0, 2.0,1, 1, null),-1);
        super.setParamSaisieObligatoire(false);
        super.setParamErreurSaisieObligatoire(WDChaineMultilangue.getString("",""), true , false , false);
        super.setParamIndicationSaisieObligatoire(true , false , false);
        super.setStyleChampErreurSaisieObligatoire( null , null ,255,255);
        super.setStyleLibelleErreurSaisieObligatoire(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStylePictoErreurSaisieObligatoire(21, 141);
        super.setStyleChampIndicationSaisieObligatoire( null , null ,255,255);
        super.setStyleLibelleIndicationSaisieObligatoire(2236962, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f));
        super.setStylePictoIndicationSaisieObligatoire(21, 141);
        super.setParamAnimationChamp(42, 1, 200);
        activerEcoute();
        
        super.terminerInitialisation();
      }
      @Override
      public void selectionLigne() 
      {
        // The base behaviour runs first, and only then is the selected row read.
        super.selectionLigne();
        WDObjet vWD_iSelected = new WDEntier4();
        try {
          /* Indicatif du pays sélectionné */
          vWD_iSelected.setValeur(WDAPIListe.listeSelect(this));
          GWDFFEN_LOGIN.this.vWD_gsDialingCode.setValeur(GWDFFEN_LOGIN.this.vWD_gtabDialingCodes.get(vWD_iSelected));
        }
        catch(WDErreurNonFatale | WDException e) {e.catch_GEN();}
      }
    		@Override
		  	public void activerEcoute() {
		     // Registering the selection listener is what routes row selections, including the one
		     // triggered from declarerGlobale, to selectionLigne.
		     super.activerEcouteurSelection();
		  	}
    }
    /**
     * First cell, 224 by 200. Its four fields are initialized and added in this order, with the
     * combo last.
     */
    class GWDDISP_SansNom1_Cell1 extends WDCellule 
    {
      @Override
      public void initialiserSousObjets() {
        super.initialiserSousObjets();
        /**
         * INITIALISATION CHAMPS DISPOSITION
         */
        mWD_LIB_EnterPhone.initialiserObjet();
        super.ajouterChamp(mWD_LIB_EnterPhone);
        mWD_LIB_Info.initialiserObjet();
        super.ajouterChamp(mWD_LIB_Info);
        mWD_SAI_Phone.initialiserObjet();
        super.ajouterChamp(mWD_SAI_Phone);
        mWD_COMBO_Countries.initialiserObjet();
        super.ajouterChamp(mWD_COMBO_Countries);
        
      }
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setTailleInitiale(224,200);
        super.setVisibleInitial(true);
        super.setTailleMax(2147483647,2147483647);
        initialiserSousObjets();
        super.terminerInitialisation();
      }
    }
    
    /**
     * Second cell, 224 by 78, holding the bottom label and the Next button.
     */
    class GWDDISP_SansNom1_Cell2 extends WDCellule 
    {
      @Override
      public void initialiserSousObjets() {
        super.initialiserSousObjets();
        /**
         * INITIALISATION CHAMPS DISPOSITION
         */
        mWD_LIB_AppProMiverel.initialiserObjet();
        super.ajouterChamp(mWD_LIB_AppProMiverel);
        mWD_BTN_Next.initialiserObjet();
        super.ajouterChamp(mWD_BTN_Next);
        
      }
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setTailleInitiale(224,78);
        super.setVisibleInitial(true);
        super.setTailleMax(2147483647,2147483647);
        initialiserSousObjets();
        super.terminerInitialisation();
      }
    }
    
    /**
     * Static bottom label with no handlers.
     */
    class GWDLIB_AppProMiverel extends WDLibelle 
    {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
        super.setQuid(3367490944082317694L);
        super.setChecksum("823841282");
        super.setNom("LIB_AppProMiverel");
        super.setType(3);
        super.setBulle(WDChaineMultilangue.getString("",""));

        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
        super.setLibelle(WDChaineMultilangue.getString("Cette application est une application professionnelle distribuée par la société MIVEREL.","This application is a professional application distributed by the company MIVEREL."));

        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(0 , 40);
        super.setTailleInitiale(224 , 38);
        super.setPlan(0);
        super.setCadrageHorizontal(1);
        super.setCadrageVertical(1);
        super.setTailleMin(0,0);
        super.setTailleMax(2147483647,2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(-218103808,-1, creerPolice_GEN("Roboto", -7.0f, 2, 0, 1.0f,0.0f) , 3 , 0, 2236962,0);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,  6381921,-1,2.0, 2.0,0, 1, null), 0,0,0,0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        
        super.terminerInitialisation();
      }
		  	@Override
		  	public void activerEcoute() {
		    }
    	}
    
    /**
     * Next button. The click handler below carries the whole login check.
     */
    class GWDBTN_Next extends WDBouton 
    {
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
        super.setQuid(3367553453592290824L);
        super.setChecksum("1379803438");
        super.setNom("BTN_Next");
        super.setType(4);
        super.setBulle(WDChaineMultilangue.getString("",""));

        super.setLibelle(WDChaineMultilangue.getString("SUIVANT","NEXT"));
        super.setMenuContextuelSysteme();
        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(64 , 0);
        super.setTailleInitiale(96 , 32);
        super.setPlan(0);
        super.setImageEtat(1);
        super.setImageFondEtat(5);
        super.setTailleMin(0,0);
        super.setTailleMax(2147483647,2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(5, 1000, 1000, 500, 1000, 0, false);
        super.setNumTab(1);
        super.setLettreAppel(65535);
        super.setTypeBouton(0);
        super.setTypeActionPredefinie(0);
        super.setBoutonOnOff(false);
        super.setTauxParallaxe(0,0,false);
        super.setLibelleVAlign(1);
        super.setLibelleHAlign(5);
        super.setPresenceLibelle(true);
        super.setImage(WDChaineMultilangue.getString("",""),0,2,1,null,null,null);
        super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f), 0, 2236962);
        super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f), 0, 2236962);
        super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,0.0f), 0, 2236962);
        super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,39167,  6271, 39167,2.0,2.0, 1, 1, null));
        super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,39167,  6271, 39167,2.0,2.0, 1, 1, null));
        super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,39167,  6271, 39167,2.0,2.0, 1, 1, null));
        super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 10,10,10,10);
        super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10","C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10"), 1, 0, 1,1);
        super.setParamAnimationChamp(42, 1, 200);
        activerEcoute();
        
        super.terminerInitialisation();
      }
      @Override
      public void clicSurBoutonGauche()
      {
        // The base click behaviour runs before the check starts.
        super.clicSurBoutonGauche();
        // Locals: the prefix with "00", the cleaned local number, the full number that is sent and
        // passed on to the next window, the request parameter object, and the raw JSON reply.
        WDObjet vWD_i_sPhone_Dial = new WDChaineU();
        WDObjet vWD_i_sPhone = new WDChaineU();
        WDObjet vWD_i_sPhone_All = new WDChaineU();
        WDObjet vWD_i_Variable = new WDVariant();
        WDObjet vWD_i_JSON = new WDChaineU();
        try {
		                /* S'il n'y a pas de numéro */
		                if (mWD_SAI_Phone.opEgal("", 0)) {
		                fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(new WDChaineU(WDChaineMultilangue.getString("Numéro de téléphone invalide","Invalid phone number")));
		                    WDAPIDivers.donneFocus(mWD_SAI_Phone);
		                    // Leaves the handler before any request is sent or any title is set.
		                    return;
		                }
		                
                        /* Suppression des espaces, points et tirets */
                        vWD_i_sPhone.setValeur(WDAPIChaine.remplace(mWD_SAI_Phone, new WDChaineU(" "), new WDChaineU("")));
                        vWD_i_sPhone.setValeur(WDAPIChaine.remplace(vWD_i_sPhone, new WDChaineU("."), new WDChaineU("")));
                        vWD_i_sPhone.setValeur(WDAPIChaine.remplace(vWD_i_sPhone, new WDChaineU("-"), new WDChaineU("")));
                        
                        // Turns the international "+" form into "00". Example: "+33" becomes
                        // "0033". The empty prefix of the "--" row stays empty.
                        vWD_i_sPhone_Dial.setValeur(WDAPIChaine.remplace(vWD_gsDialingCode, new WDChaineU("+"), new WDChaineU("00")));
                        
                        /* si le numéro commence par un 0 */
                        if (WDAPIChaine.chaineCommencePar(vWD_i_sPhone, new WDChaineU("0")).opDiff(0)) {
                            vWD_i_sPhone.setValeur(WDAPIChaine.milieu(vWD_i_sPhone, 2));
                        }
                        // Example: "0033" + "123456" gives "0033123456". This full string is both
                        // sent and handed to whichever child window opens next.
                        vWD_i_sPhone_All.setValeur(vWD_i_sPhone_Dial.opPlus(vWD_i_sPhone));
                               
                    // Sets the title that the next opened window will take, before the request
                    // starts.
                    fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant(new WDChaineU(WDChaineMultilangue.getString("Vérification du numéro","Number checking")).opPlus("...").getString());
                        
                    // The hourglass covers the blocking request and is switched off before any
                    // dialog, toast or window appears.
                    WDAPIDivers.sablier(new WDBooleen (true).getInt());
                    // Writing sNumTel turns the empty variant into an object with that member. The
                    // same variant is reused, and extended, for the SMS request.
                    vWD_i_Variable.get("sNumTel").setValeur(vWD_i_sPhone_All);
                    // fWD_sendWsOutdoor returns the reply as a JSON string. An empty string is
                    // treated below as a failed connection.
                    vWD_i_JSON.setValeur(GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(new WDChaineU("APPS_CheckEnregistrement"), vWD_i_Variable));
		        	
                    WDAPIDivers.sablier(new WDBooleen (false).getInt());
                    // An empty reply shows the connection or server message and nothing else runs.
                    if (vWD_i_JSON.opEgal("", 0)) {
		                fr.pcsoft.wdjava.api.WDAPIDialogue.info(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les données, ou le serveur est momentanément indisponible","Your current connection is too weak to load the data, or the server is temporarily unavailable"));
		            } else {
                        WDObjet vWD_i_Response = new WDVariant();
                        vWD_i_Response.setValeur(WDAPIVariant.jsonVersVariant(vWD_i_JSON));
                    	// Outcomes: Status "OK" with Method "0" repoints the client and opens the
                    	// licence window. Status "OK" with Method "1" takes the SMS path, and any
                    	// other Method reports a failed login. Without "OK", the Message "Multiple
                    	// phone number" opens the licence window, and any other Message is shown
                    	// as a toast.
                    	if (vWD_i_Response.get("Status").opEgal("OK", 0)) {
                    		/* Si la clé de connexion est connue */
                        	if (vWD_i_Response.get("Method").opEgal("0", 0)) {
                            fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, new WDChaineU("https://").opPlus(vWD_i_Response.get("Serveur")).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
                                // The child window receives the full number as its single
                                // parameter.
                                fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_LICENCE, new WDObjet[] {vWD_i_sPhone_All});
		                  	} else
		                  	/* Sinon authentification par code SMS */
		                  	if (vWD_i_Response.get("Method").opEgal("1", 0)) {
                            // A second hourglass covers the SMS request and is switched off before
                            // its reply is checked.
                            fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new WDBooleen (true).getInt());
                            // The address is changed before the SMS request is sent.
                            fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, new WDChaineU("https://").opPlus(vWD_i_Response.get("Serveur")).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
                            // sOrigin and an empty sSMS are added next to the sNumTel already set,
                            // so the SMS request carries all three members.
                            vWD_i_Variable.get("sOrigin").setValeur("GUARD");
                            vWD_i_Variable.get("sSMS").setValeur("");
		                	WDObjet vWD_i_SmsJSON = new WDChaineU();
		                	vWD_i_SmsJSON.setValeur(GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(new WDChaineU("APPS_EnregistrementParSMS"), vWD_i_Variable));
                            fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new WDBooleen (false).getInt());
		                    
		                    	// Same empty-reply handling as for the first request.
		                    	if (vWD_i_SmsJSON.opEgal("", 0)) {
		                        	fr.pcsoft.wdjava.api.WDAPIDialogue.info(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les données, ou le serveur est momentanément indisponible","Your current connection is too weak to load the data, or the server is temporarily unavailable"));
		                    	} else {
                            		WDObjet vWD_i_SmsResponse = new WDVariant();
                            		vWD_i_SmsResponse.setValeur(WDAPIVariant.jsonVersVariant(vWD_i_SmsJSON));
		                        	/* Si le SMS est parti */
		                        	if (vWD_i_SmsResponse.get("Status").opEgal("OK", 0)) {
                                        // A reply Status of "OK" opens the SMS-code window with
                                        // the same full number.
                                        fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_SMSCODE, new WDObjet[] {vWD_i_sPhone_All});
		                        	} else {
                                        // Any other status shows the server's own Message text as
                                        // a toast.
                                        fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(vWD_i_SmsResponse.get("Message"));
		                        	}
		                    	}
		                  	} else {
		             	       // Reached when Status is "OK" but Method is neither "0" nor "1".
		             	       fr.pcsoft.wdjava.api.WDAPIDialogue.info(WDChaineMultilangue.getString("Echec d'authentification","Login failed"));
		                	}
		            
                    	} else
                    	/* Sinon si le message retourne une erreur spécifique (multi numéro) */
                    	if (vWD_i_Response.get("Message").opEgal("Multiple phone number", 0)) {
                                fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_LICENCE, new WDObjet[] {vWD_i_sPhone_All});
		            	} else {
                                // Any other refusal shows the server's Message text as a toast.
                                fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(vWD_i_Response.get("Message"));
		            	}
                    }
        }
        catch(WDErreurNonFatale | WDException e) {e.catch_GEN();}
      }
		  	@Override
		  	public void activerEcoute() {
                        // Registers the click listener that routes taps on the button to
                        // clicSurBoutonGauche.
                        super.activerEcouteurClic();
                    }
    	}
    
    
  }
}
