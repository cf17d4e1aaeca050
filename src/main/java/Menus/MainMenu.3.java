package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;
import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;

import AGMainViewInterface.AGMainViewInterface;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;

import AGTextureManager.AGTexture;

/**
 * Main menu view that builds its draw layers, loads its own background texture and picks the
 * buttons shown in its options menu.
 */
public class MainMenu extends AGMainViewInterface
{
    public AGGameArray backgroundArray;
    public AGGameArray mainCannonArray;
    public AGGameArray autoCannonsArray;
    public AGGameArray bubblesArray;
    public AGGameArray specialEffects;
    public AGGameArray blockArray;
    public AGGameArray backgroundImageArray;
    public AGGameArray cardsMenuArray;
    public AGGameArray superiorMenusSuperiores;

    public AGTexture background;
    public AGColor backgroundColor;

    @Override
    public void initBasicParameters()
     {
         // backgroundColor is read right after this, so it must be assigned before
         // initBasicParameters runs.
         super.initBasicParameters();

         AGEngineFunctions.setClearColor(backgroundColor);
     }

    @Override
    public void initArrays()
    {
         // Uses the texture loaded in initTextures, so initTextures must run first. Added first,
         // so it draws beneath every later array.
         backgroundImageArray = new AGGameArray(background, true, true);
         backgroundImageArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(backgroundImageArray);

         backgroundArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         backgroundArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(backgroundArray);

         bubblesArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         bubblesArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(bubblesArray);

         mainCannonArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         mainCannonArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(mainCannonArray);
         autoCannonsArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         autoCannonsArray.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(autoCannonsArray);

         blockArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         blockArray.init(true, false, false, true, false, true, false);
         AG.EM().AM().addArray(blockArray);
         specialEffects = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         specialEffects.init(false, false, false, true, false, true, false);
         AG.EM().AM().addArray(specialEffects);

         // Arrays created after the parent's arrays are drawn on top of them
         super.initArrays();

         // Created after the parent's arrays, so cards draw above them.
         cardsMenuArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         cardsMenuArray.init(true, false, false, true, false, true, false);
         AG.EM().AM().addArray(cardsMenuArray);

         // Added last, so it draws above everything, including the cards menu.
         superiorMenusSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
         superiorMenusSuperiores.init(true, false, false, true, false, true, false);
         AG.EM().AM().addArray(superiorMenusSuperiores);
    }

    @Override
    public void initTextures()
    {
        // Parent textures load first; background is loaded here because initArrays needs it.
        super.initTextures();
        background = new AGTexture();
        background.loadTexture("backgrounds.png");
        AG.EM().TM().texturesArray.add(background);
    }

    @Override
    public void menuOptions(AGArrayList<AGElement> menuArray, AGElement backgroundImage, AGElement previousSuperiorMenu, AGMenu menuToAdd)
    {
         // The options menu shows only the sound and notifications buttons, in that order.
         soundMenuButton(menuArray, backgroundImage, previousSuperiorMenu, menuToAdd, false);
         notificationsMenuButton(menuArray, backgroundImage, previousSuperiorMenu, menuToAdd);
    }

}
