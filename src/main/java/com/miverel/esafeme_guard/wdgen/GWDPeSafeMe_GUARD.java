/*
 * Defines the Android project object for the application. A single static instance registers two
 * windows and a web service. initProjet then allocates the shared globals, stores the device
 * identifier and resolves the server address through the companion checks. The static vWD_ fields
 * are these globals: they are shared through the class and also registered by name, and they hold
 * an unallocated marker until initProjet replaces them. The nested WDLanceur drives startup: init
 * builds the project, then run launches it. The remaining overrides return fixed settings, metrics
 * and resource mappings for the runtime to query.
 */
package com.miverel.esafeme_guard.wdgen;

import com.miverel.esafeme_guard.R;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDPeSafeMe_GUARD
  extends WDProjet
{
  /**
   * Each global starts as the shared unallocated reference. initProjet swaps in a typed value, so
   * reading one before initProjet has run gives no allocated value.
   */
  public static WDObjet vWD_gsIMEI = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsSerialNumber = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsAdrServeur = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsPass = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsFichierINI = WDVarNonAllouee.ref;
  public static WDObjet vWD_gbRondeTrouve = WDVarNonAllouee.ref;
  public static WDObjet vWD_gbRondeTerminee = WDVarNonAllouee.ref;
  public static WDObjet vWD_gbRefreshAuto = WDVarNonAllouee.ref;
  public static WDObjet vWD_gduDureeEnCours = WDVarNonAllouee.ref;
  public static WDObjet vWD_gnIDTimer = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsRondeName = WDVarNonAllouee.ref;
  public static WDObjet vWD_gnRondeID = WDVarNonAllouee.ref;
  public static WDObjet vWD_gnClientID = WDVarNonAllouee.ref;
  public static WDObjet vWD_gduTpsMini = WDVarNonAllouee.ref;
  public static WDObjet vWD_gduTpsMaxi = WDVarNonAllouee.ref;
  public static WDObjet vWD_gnRondeType = WDVarNonAllouee.ref;
  public static WDObjet vWD_gbFirstType = WDVarNonAllouee.ref;
  public static WDObjet vWD_gdhDateDeb = WDVarNonAllouee.ref;
  public static WDObjet vWD_gdhDateFin = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsStatus = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabTags = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsConsignesTagName = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsConsignesTexte = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsJeton = WDVarNonAllouee.ref;
  public static WDObjet vWD_gbConnectionPro = WDVarNonAllouee.ref;
  public static WDObjet vWD_gsLastTagID = WDVarNonAllouee.ref;
  public static WDObjet vWD_gdhLastTagDate = WDVarNonAllouee.ref;
  
  /**
   * Both windows are built as field initialisers, before the constructor body runs, so the
   * constructor can register them by name.
   */
  public GWDFFEN_MAIN mWD_FEN_MAIN = 
    new GWDFFEN_MAIN();
  public GWDFFEN_TAGCONSIGNE mWD_FEN_TAGCONSIGNE = 
    new GWDFFEN_TAGCONSIGNE();
  
  /**
   * Always returns the single window instance created with the project, never a fresh window.
   */
  public GWDFFEN_MAIN getFEN_MAIN()
  {
    this.mWD_FEN_MAIN.verifierOuverte();
    return this.mWD_FEN_MAIN;
  }
  
  public GWDFFEN_TAGCONSIGNE getFEN_TAGCONSIGNE()
  {
    this.mWD_FEN_TAGCONSIGNE.verifierOuverte();
    return this.mWD_FEN_TAGCONSIGNE;
  }
  
  /**
   * Declared before the static block, so ms_Project is already constructed, and its windows and
   * web service already registered, when that block configures it.
   */
  public static GWDPeSafeMe_GUARD ms_Project = new GWDPeSafeMe_GUARD();
  
  static
  {
    ms_Project.setLangueProjet(new int[] { 1, 2 }, new int[] { 0, 0 }, 
      1, false);
    ms_Project.setNomCollectionProcedure(new String[] { "GWDCPCOL_ProceduresGlobales", "GWDCPCOL_ProceduresGlobales_Java" });
    ms_Project.setPaletteCouleurGabarit(new int[] { 3754721, 2531578, 7191649, 8759296, 13806676, 13206059, 11099384, 12084626, 12012126, 6639172, 10855829 });
  }
  
  public GWDPeSafeMe_GUARD()
  {
    ajouterFenetre("FEN_MAIN", this.mWD_FEN_MAIN);
    ajouterFenetre("FEN_TAGCONSIGNE", this.mWD_FEN_TAGCONSIGNE);
    
    // This registers the WSDL location only. initProjet later replaces the client's address with
    // one built from the stored server name.
    WDWSManager.declarerWebService("WS_OutDoor", "https://ws.vendor.example/WS_OutDoor_WEB/WS_OutDoor.awws?wsdl");
  }
  
  public void initProjet()
  {
    // Each global is created with its typed value and then registered, so the registered name and
    // the static field point at the same object.
    vWD_gsIMEI = new WDChaineU();
    super.ajouterVariableGlobale("gsIMEI", vWD_gsIMEI);
    vWD_gsSerialNumber = new WDChaineU();
    super.ajouterVariableGlobale("gsSerialNumber", vWD_gsSerialNumber);
    vWD_gsAdrServeur = new WDChaineU();
    super.ajouterVariableGlobale("gsAdrServeur", vWD_gsAdrServeur);
    vWD_gsPass = new WDChaineU();
    super.ajouterVariableGlobale("gsPass", vWD_gsPass);
    vWD_gsFichierINI = new WDChaineU();
    super.ajouterVariableGlobale("gsFichierINI", vWD_gsFichierINI);
    vWD_gbRondeTrouve = new WDBooleen();
    super.ajouterVariableGlobale("gbRondeTrouve", vWD_gbRondeTrouve);
    vWD_gbRondeTerminee = new WDBooleen();
    // Registered names keep their accented spelling, as in gbRondeTerminée and gduDuréeEnCours, so
    // a lookup by name must use that spelling rather than the Java field name.
    super.ajouterVariableGlobale("gbRondeTerminée", vWD_gbRondeTerminee);
    vWD_gbRefreshAuto = new WDBooleen();
    super.ajouterVariableGlobale("gbRefreshAuto", vWD_gbRefreshAuto);
    vWD_gduDureeEnCours = new WDDuree();
    super.ajouterVariableGlobale("gduDuréeEnCours", vWD_gduDureeEnCours);
    vWD_gnIDTimer = new WDEntier4();
    super.ajouterVariableGlobale("gnIDTimer", vWD_gnIDTimer);
    vWD_gsRondeName = new WDChaineU();
    super.ajouterVariableGlobale("gsRondeName", vWD_gsRondeName);
    vWD_gnRondeID = new WDEntier4();
    super.ajouterVariableGlobale("gnRondeID", vWD_gnRondeID);
    vWD_gnClientID = new WDEntier4();
    super.ajouterVariableGlobale("gnClientID", vWD_gnClientID);
    vWD_gduTpsMini = new WDDuree();
    super.ajouterVariableGlobale("gduTpsMini", vWD_gduTpsMini);
    vWD_gduTpsMaxi = new WDDuree();
    super.ajouterVariableGlobale("gduTpsMaxi", vWD_gduTpsMaxi);
    vWD_gnRondeType = new WDEntier4();
    super.ajouterVariableGlobale("gnRondeType", vWD_gnRondeType);
    vWD_gbFirstType = new WDBooleen();
    super.ajouterVariableGlobale("gbFirstType", vWD_gbFirstType);
    vWD_gdhDateDeb = new WDDateHeure();
    super.ajouterVariableGlobale("gdhDateDeb", vWD_gdhDateDeb);
    vWD_gdhDateFin = new WDDateHeure();
    super.ajouterVariableGlobale("gdhDateFin", vWD_gdhDateFin);
    vWD_gsStatus = new WDChaineU();
    super.ajouterVariableGlobale("gsStatus", vWD_gsStatus);
    // The tag table's allocator creates GWDCSTTAG instances and reports that class, so elements
    // the table creates are of that structure type.
    vWD_gtabTags = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
    {
      public WDObjet creerInstance()
      {
        return new GWDCSTTAG();
      }
      
      public int getTypeWL()
      {
        return 36;
      }
      
      public Class getClasseWD()
      {
        return GWDCSTTAG.class;
      }
      
      public boolean isDynamique()
      {
        return false;
      }
    });
    super.ajouterVariableGlobale("gtabTags", vWD_gtabTags);
    vWD_gsConsignesTagName = new WDChaineU();
    super.ajouterVariableGlobale("gsConsignesTagName", vWD_gsConsignesTagName);
    vWD_gsConsignesTexte = new WDChaineU();
    super.ajouterVariableGlobale("gsConsignesTexte", vWD_gsConsignesTexte);
    vWD_gsJeton = new WDChaineU();
    super.ajouterVariableGlobale("gsJeton", vWD_gsJeton);
    vWD_gbConnectionPro = new WDBooleen();
    super.ajouterVariableGlobale("gbConnectionPro", vWD_gbConnectionPro);
    vWD_gsLastTagID = new WDChaineU();
    super.ajouterVariableGlobale("gsLastTagID", vWD_gsLastTagID);
    vWD_gdhLastTagDate = new WDDateHeure();
    super.ajouterVariableGlobale("gdhLastTagDate", vWD_gdhLastTagDate);
    // In the simulator a fixed string is stored instead of calling sysIMEI, which is used on a
    // real device.
    if (WDAPIVM.enModeSimulateurAndroid().getBoolean()) {
      vWD_gsIMEI.setValeur("864673000254374");
      vWD_gsIMEI.setValeur("867657000125053");
    } else {
      vWD_gsIMEI.setValeur(WDAPISys.sysIMEI(""));
    }
    // The serial number and password start empty and both IDs start at zero before any companion
    // or server check runs.
    vWD_gsSerialNumber.setValeur("");
    vWD_gsPass.setValeur("");
    vWD_gnClientID.setValeur(0);
    vWD_gnRondeID.setValeur(0);
    // The number from sysVersionAndroid(6), converted with val, picks the path. Below 26 the check
    // procedures are called directly, and 26 or more binds to the service first. For example, 25
    // takes the first branch and 26 the second.
    if (WDAPIChaine.val(WDAPISys.sysVersionAndroid(6)).opInf(26))
    {
      // The checks run in order: compatibility first, then whether the companion is started. The
      // server address is read only when both pass, and each failure ends the program with a
      // bilingual message.
      if (!GWDCPCOL_ProceduresGlobales.checkVersionESafeMePRO())
      {
        WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("eSafeMe-GUARD ne peut pas fonctionner car eSafeMe-PRO n'est pas installé ou n'est pas compatible !", "eSafeMe-GUARD can not work because eSafeMe-PRO is not installed or is not compatible !")), new WDBooleen(true) });
      }
      else if (!GWDCPCOL_ProceduresGlobales.checkESafeMePRO()) {
        WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("eSafeMe-GUARD ne peut pas fonctionner car eSafeMe-PRO n'est pas démarré !", "eSafeMe-GUARD can not work because eSafeMe-PRO is not started !")), new WDBooleen(true) });
      } else {
        vWD_gsAdrServeur.setValeur(GWDCPCOL_ProceduresGlobales.fWD_getServeur());
        // An empty server address means the handset is not configured, which ends the program
        // rather than building an address with no host.
        if (vWD_gsAdrServeur.opEgal("")) {
          WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("Ce smartphone n'est pas configuré pour utiliser eSafeMe-GUARD !", "This handset is not configured to use eSafeMe-GUARD !")), new WDBooleen(true) });
        }
        WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, new WDChaineU("https://").opPlus(vWD_gsAdrServeur).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
      }
    }
    else {
      // Cleared before binding, so the test after the pause passes only if the flag was set after
      // this point and not by an earlier value.
      vWD_gbConnectionPro.setValeur(false);
      GWDCPCOL_ProceduresGlobales.doBindServicePro();
      // Yields for 100 units, giving the bind started above a chance to update gbConnectionPro
      // before it is tested.
      WDAPIVM.multitache(new WDEntier4(100));
      if (vWD_gbConnectionPro.opEgal(true)) {
        vWD_gsAdrServeur.setValeur(GWDCPCOL_ProceduresGlobales.fWD_getServeur());
        if (vWD_gsAdrServeur.opEgal("")) {
          WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("Ce smartphone n'est pas configuré pour utiliser eSafeMe-GUARD !", "This handset is not configured to use eSafeMe-GUARD !")), new WDBooleen(true) });
        }
        WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, new WDChaineU("https://").opPlus(vWD_gsAdrServeur).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
        // Unlike the path for values below 26, this path also registers a receiver, and does so
        // after the client address is set.
        GWDCPCOL_ProceduresGlobales_Java.registerReceiver();
      } else {
        // If the flag is still false after the wait, the companion is reported as not started and
        // the program ends.
        WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("eSafeMe-GUARD ne peut pas fonctionner car eSafeMe-PRO n'est pas démarré !", "eSafeMe-GUARD can not work because eSafeMe-PRO is not started !")), new WDBooleen(true) });
      }
    }
  }
  
  public boolean isModeAnsi()
  {
    return false;
  }
  
  public boolean isAssistanceAutoHFActive()
  {
    return true;
  }
  
  public boolean isUniteAffichageLogique()
  {
    return false;
  }
  
  public boolean isIgnoreErreurCertificatHTTPS()
  {
    return false;
  }
  
  public boolean isAffectationTableauParCopie()
  {
    return true;
  }
  
  public boolean isActiveThemeMaterialDesign()
  {
    return true;
  }
  
  /**
   * Fixed design-time metrics: for example, LARGEUR_ECRAN gives 240 and HAUTEUR_ECRAN gives 320.
   * Any enum value not listed falls through to 0.
   */
  public int getInfoPlateforme(EWDInfoPlateforme pInfo)
  {
    switch (pInfo)
    {
    case DPI_ECRAN: 
      return 160;
    case HAUTEUR_BARRE_BAS: 
      return 0;
    case HAUTEUR_BARRE_SYSTEME: 
      return 20;
    case HAUTEUR_BARRE_TITRE: 
      return 20;
    case HAUTEUR_ACTION_BAR: 
      return 42;
    case HAUTEUR_ECRAN: 
      return 320;
    case LARGEUR_ECRAN: 
      return 240;
    }
    return 0;
  }
  
  public String getFichierWDM()
  {
    return null;
  }
  
  public String getNomAPK()
  {
    return "eSafeMe GUARD";
  }
  
  public String getPackageRacine()
  {
    return "com.miverel.esafeme_guard";
  }
  
  public String getNomSociete()
  {
    return "SampleCorp";
  }
  
  public String getVersionApplication()
  {
    return "2.0.0.0";
  }
  
  public String getAdresseEmail()
  {
    return "";
  }
  
  public int getIdIconeApplication()
  {
    return R.drawable.i_c_o_n_e________0;
  }
  
  public int getIdNomApplication()
  {
    return R.string.app_name;
  }
  
  /**
   * Maps each design-time file name, including the WSDL location and plugins.xml, to the Android
   * resource ID to use for it.
   */
  protected void declarerRessources()
  {
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\UPDATE.PNG", R.drawable.update_15, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\ROND_VERT.PNG", R.drawable.rond_vert_14, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\ROND_ROUGE.PNG", R.drawable.rond_rouge_13, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\POUBELLE.PNG", R.drawable.poubelle_12, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\PHOTOBACKGROUND.PNG?_3NP_0_0_0_0", R.drawable.photobackground_11_np3_0_0_0_0, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\PHOTO.PNG", R.drawable.photo_10, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\OK.PNG", R.drawable.ok_9, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\ICONS\\COCHE.PNG", R.drawable.coche_8, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\GABARITS\\WM\\210 MATERIAL DESIGN ORANGE\\MATERIAL DESIGN ORANGE_BREAK_PICT.PNG?E2_", R.drawable.material_design_orange_break_pict_7_selector, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\FLOATING_ACTION_SHADOW.PNG", R.drawable.floating_action_shadow_6, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\CROIX.PNG", R.drawable.croix_5, "");
    super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\ADD.PNG", R.drawable.add_4, "");
    super.ajouterFichierAssocie("https://ws.vendor.example/WS_OutDoor_WEB/WS_OutDoor.awws?wsdl", R.raw.ws_outdoor_3, "");
    super.ajouterFichierAssocie("PIC_SansNom1.wdpic", R.drawable.pic_sansnom1_2, "");
    super.ajouterFichierAssocie("plugins.xml", R.raw.plugins_1, "");
  }
  
  /**
   * Passes the application name and platform label along with the launch arguments; WDLanceur.init
   * passes null for the arguments.
   */
  static void GWDPeSafeMe_GUARD_InitProjet(String[] pArgs)
  {
    ms_Project.initialiserProjet("eSafeMe GUARD", "Application Android", pArgs);
  }
  
  /**
   * Clears the only project reference, so after this call WDLanceur.run would dereference null.
   * This call must therefore come after the project has finished running.
   */
  protected static void GWDPeSafeMe_GUARD_TermineProjet()
  {
    ms_Project = null;
  }
  
  public static class WDLanceur
    extends WDAbstractLanceur
  {
    /**
     * init must precede run: it initialises ms_Project, which run then launches.
     */
    public void init()
    {
      GWDPeSafeMe_GUARD.GWDPeSafeMe_GUARD_InitProjet(null);
    }
    
    public void run()
    {
      GWDPeSafeMe_GUARD.ms_Project.lancerProjet();
    }
  }
}
