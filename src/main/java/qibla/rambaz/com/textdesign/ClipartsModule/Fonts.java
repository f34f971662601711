/*
 * Builds lists of typefaces loaded from the app's assets, one list per asset folder: english,
 * arabic and urdu. Each getter creates a fresh ArrayList and stores it in the shared fontsList
 * field. It then decodes every listed font file on the calling thread, adds them in the order
 * written and returns the list. The field is replaced rather than cleared, so a list returned by
 * an earlier call is not changed by a later one, but the field holds only the most recent list. No
 * call order is needed: each getter stands alone and uses only the Context it is given.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

public class Fonts {
    /**
     * Shared by all three getters, and each call overwrites it with a new list. After
     * getEnglishFontsList and then getUrduFontsList, it holds only the 32 Urdu typefaces. It is
     * null until the first getter runs.
     */
    ArrayList<Typeface> fontsList;


    /**
     * Returns 50 typefaces, one per add call. A font's index in the result is its position here,
     * so inserting a line shifts the index of every font after it. Each call decodes every file
     * again, so repeated calls pay the full loading cost each time. The context is used only for
     * getAssets(), so a null context fails with a NullPointerException at the first add.
     */
    public ArrayList<Typeface> getEnglishFontsList(Context context) {
        // Creating a new list instead of calling clear() leaves lists handed out by earlier calls
        // unchanged.
        fontsList =new ArrayList<>();
        // createFromAsset throws a RuntimeException when the path is missing, so one misnamed file
        // stops the whole method and no list is returned.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/AbrilFatface-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(),"english/AIRSTREA.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/AlexBrush-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/AmaticSC-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/AmaticSC-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Anton.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Arbutus-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BadScript-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Barrio-Regular.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BBrick.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Bitter-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Bitter-Regular.ttf"));
        // Asset paths are matched exactly, so the spaces inside these names must stay as they
        // appear in the assets folder.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Blackout Midnight.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Blackout Sunrise.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Blackout Two AM.ttf"));
        // .otf and .ttf files load through the same call, but the extension in the path must still
        // match the real file name.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BLANCH CAPS INLINE.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BLANCH CAPS LIGHT.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BLANCH CAPS.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BLANCH CONDENSED INLINE.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BLANCH CONDENSED LIGHT.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/BLANCH CONDENSED.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/CabinSketch-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Captureit.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Cedarville-Cursive.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/chawp.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Chicle-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/ChunkFive.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/CicleFina.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/CicleGordita.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/clear-typewriter.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Code128.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Codystar-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/ComingSoon.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/CoveredByYourGrace.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Damion-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/DraconianTypewritter001.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Dude Hank.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Dude Patsy.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Dude Tammy.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Duke Fill.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Duke.otf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Eater-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/EmilysCandy-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Ewert-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Exo-ExtraBold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Exo-Medium.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/Exo-Thin.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/FascinateInline-Regular.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/FontAwesome.otf"));
        // This last add is index 49, so appending new fonts after it keeps every existing index
        // unchanged.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "english/FrederickatheGreat-Regular.ttf"));
        return fontsList;
    }


    /**
     * Same pattern as the English list but reads from the arabic folder. It returns 34 typefaces,
     * indexed 0 to 33 in the order of the add calls.
     */
    public ArrayList<Typeface> getArabicFontsList(Context context)
    {
        // Replaces the shared field, so an English or Urdu list built earlier is no longer
        // reachable through fontsList, though callers keep the lists they were given.
        fontsList =new ArrayList<>();

        // The folder prefix arabic/ is part of every path below and must match the asset folder
        // name.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlArabiya.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlHor.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlManzomah.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlMateen-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlMohanad.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlMothnna-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_AlYarmook.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Arab.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Dimnah.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Electron.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Furat.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Granada.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Graph.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Hani.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Haramain.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Hor.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Kayrawan.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Khalid.ttf"));
        // ae_Mashq and ae_Mashq-Bold are separate files and separate entries, at indexes 18 and
        // 19.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Mashq.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Mashq-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Metal.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Nagham.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Nice.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Ostorah.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Ouhod-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Petra.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Rasheeq-Bold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Rehan.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Salem.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Shado.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Sharjah.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Sindbad.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Tarablus.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "arabic/ae_Tholoth.ttf"));

        // The returned object is the same instance now held in fontsList, so a caller's changes to
        // it are visible through the field until the next getter call.
        return fontsList;
    }


    /**
     * Loads 32 typefaces from the urdu folder, indexed 0 to 31 in the order below. Like the other
     * getters, it decodes every file on each call and fails entirely if one path is missing.
     */
    public ArrayList<Typeface> getUrduFontsList(Context context)
    {

        fontsList =new ArrayList<>();

        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/Akram.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/arial.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/Aseer.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/asimovwid.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/asunaskh.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/BahijAbanBold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/BahijHomaBold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/Burhani.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/carton.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/diwani.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/dsleter.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/edbsi.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/egyptienne.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/ferrorosso.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/flash.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/fruitopia.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/Iqram.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/jameel.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/jnasta04.ttf"));
        // This path contains a space and mixed case, and both must match the asset file name.
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/Khat-e-Sulas Shipped.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/makkah.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/quadaptor.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/rouqa.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/sadaf.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/sfsportsnight.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/Sulus.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/talat.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/themachine.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/tradarabicbold.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/xebec.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/XMYekan.ttf"));
        fontsList.add(Typeface.createFromAsset(context.getAssets(), "urdu/XPZiba.ttf"));


        // Returning only at the end means a caller never sees a half-filled list: it gets all 32
        // entries or the exception from the failing load.
        return fontsList;

    }

}
