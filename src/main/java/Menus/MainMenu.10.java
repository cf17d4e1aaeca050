package Menus;

import AGArraysManager.AGArrayList;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActMenuManagerBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;
import AGViewElements.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.UpgradeEnumButton;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.Cards;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;
import NorleTix.Stars;
import NorleTix.Worlds;

/**
 * This is the main window view. Its methods build the bottom bars inside botoneraInferior, all
 * sized from the width of gameArea.
 */
public class MainMenu
extends AGMainViewInterface //implementa la interface de ventana
{

    /**
     * This value is shared by every instance. It shifts the multiplier button and the prestige
     * title and reduces heightPrestige, so changing it moves all three.
     */
    public static float heightBaseSuperior = 42;
    
    public AGDrawableSquare gameArea; //rectangulo que encierra el area de juego
    public float gameRatioCalculated;
    public AGComposedElement botoneraInferior; //elemento compuesto que agrupa las barras del menu inferior
    public int starsValueCalculated;
    
    public AGNumber<Integer> valueUpgradeCannons;
    
    /**
     * The cannons, shop and cards bars are built with identical position and size, so they overlap
     * in the same slot.
     */
    public AGViewScrollingElement barraMejorasCannons;
    
    //crea la barra de mejoras de boosters y cannons
    public void createBarraMejorasCannons()
    {
        float espacioEntreBotones = bottomSpaceBetweenButtons();
        // The spacing used between buttons is also passed as the first and third values; the other
        // two are zero.
        AG2DRect boundsContent = AG2DRect.AG2DRectMake(espacioEntreBotones, 0, espacioEntreBotones, 0); //rect con info de donde estan los bounds (limites) del contenido de la barra desplazable
        // The bar is centered on the canvas horizontally and placed half its height above
        // bannerBottomSpace, so its lower edge sits at bannerBottomSpace. gameArea and
        // botoneraInferior are dereferenced here and must be set before this method runs.
        this.barraMejorasCannons = new AGViewScrollingElement(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, bottomButtonsHeight(this.gameArea.shape.size.width)), boundsContent); //creamos la barra
        this.barraMejorasCannons.showBase = true; //esta barra tiene un base (dibujo) propio, debemos mostrarlo
        {
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            this.barraMejorasCannons.setColorAndObjective(colorbarraBase); //le colocamos color azul
        }
        this.botoneraInferior.addElement(this.barraMejorasCannons); //la agregamos al elemento
        {
            AGArrayList<AGElement> mejoras = new AGArrayList(); //preparamos un array para las mejoras
            for (int mejoraIndex = 0; mejoraIndex < BoosterType.limit; mejoraIndex++) //recorremos todos los boosters
            {
                // The loop index is the upgrades-menu order, not the enum number, so buttons
                // follow that order. All boosters come before any cannon in the list.
                BoosterType tipoMejoraCorrecta = BoosterType.getByUpgradesMenuOrder(mejoraIndex);
                // This runs for every booster, including the ones the filter below drops, and
                // before a button is built from it.
                tipoMejoraCorrecta.calculateCurrentPrice(true);
                // Boosters flagged afterCannons are left out of this bar entirely. A booster only
                // shows once the prestige level reaches its unlock level.
                if ((tipoMejoraCorrecta.availableForUpgrade) && (tipoMejoraCorrecta.isTemporal == false) && (tipoMejoraCorrecta.afterCannons == false) && (tipoMejoraCorrecta.prestigeLevelToUnlock <= Prestige.prestigeLevel())) //si debe estar disponible para mejorar y no es temporal (no debe mostrarse en el menu de mejoras)
                {
                    // The second argument differs per bar: 0 for boosters, 1 for cannons, 3 for
                    // stars and 4 for cards.
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 0, false, false, true, true, false); //creamos un boton
                    // This is a scale factor, not a height. For a bar 108 high and a button 200
                    // high it is (108 - 8) / 200 = 0.5, leaving 4 units free above and below. A
                    // button with zero height would give an infinite factor, since float division
                    // does not throw.
                    float height = (this.barraMejorasCannons.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            for (int mejoraIndex = 0; mejoraIndex < AutoCannon.limit; mejoraIndex++) //recorremos todos los cannons
            {
                AutoCannon tipoMejoraCorrecta = AutoCannon.getByNum(mejoraIndex);
                tipoMejoraCorrecta.calculateCurrentPrice(true);
                // This is the same filter as for boosters, except that cannons are not checked for
                // afterCannons.
                if ((tipoMejoraCorrecta.availableForUpgrade) && (tipoMejoraCorrecta.isTemporal == false) && (tipoMejoraCorrecta.prestigeLevelToUnlock <= Prestige.prestigeLevel())) //si debe estar disponible para mejorar y no es temporal (no debe mostrarse en el menu de mejoras)
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 1, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasCannons.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            
            // If no type passes the filters the list is empty, but the bar has already been added
            // to botoneraInferior.
            this.barraMejorasCannons.addArray(mejoras, false, true, false, espacioEntreBotones); //agregamos las mejoras
        }
        
        {
            AGButton multiplierButton = new AGButton(Tx.halfTextureButtonMenu, AG2DPoint.AG2DPointMake(0, (this.barraMejorasCannons.shape.center.y) + (this.barraMejorasCannons.shape.size.height * 0.5f))); //creamos este boton
            multiplierButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
            multiplierButton.invertedH = true;
            multiplierButton.sizeToAdd = 0f;
            multiplierButton.setUpdateSpeed(this.gameRatioCalculated * 400f);

            // The copies keep the label from sharing the button's point and size objects.
            AGString auxString = new AGString(multiplierButton.shape.center.copy(), multiplierButton.shape.size.copy(), null);
            auxString.moveCenterAndObjective(0, -1);
            auxString.setTextSizeAndObjective(0.7f);
            auxString.colorize(AGColor.Constants.CleanBlack);

            // The label is bound to the object held in valueUpgradeCannons at this moment.
            // Assigning a new object to the field afterwards does not change what this label
            // reads.
            AGBasicStringNumber preString = new AGBasicStringNumber(this.valueUpgradeCannons);
            preString.preText.set("x ");
            auxString.setBasicString(preString);

            multiplierButton.addElement(auxString);

            multiplierButton.setSizeAndObjective(this.gameRatioCalculated * 0.925f);
            // These offsets read the size set on the line before, so resizing must come first.
            // Starting from x 0 and the bar's top edge, the center goes to 0.45 of the width, so
            // 5% of the button hangs left of x 0. Its lower edge ends heightBaseSuperior above the
            // bar.
            multiplierButton.moveCenterAndObjective(multiplierButton.shape.size.width * 0.45f, (multiplierButton.shape.size.height * 0.5f) + heightBaseSuperior);
            this.barraMejorasCannons.addExternalElement(multiplierButton);

        }

    }
    
    public AGComposedElement submenuPrestige;
    public AGButtonComposed prestigeButton;
    public AGString prestigeAvisoChallenge;
    
    public AGNumber<Long> nivelActual;
    public AGNumber<Integer> nextStarsValueCalculated;
    
    public void createBarraMejorasPrestige()
    {
        // This is the base unit for the panel's proportional sizes. For example, bottomSpace 60
        // and a bar height of 120 give 60 + 120 - 42 = 138.
        float heightPrestige = (bottomSpace() + bottomButtonsHeight(this.gameArea.shape.size.width)) - heightBaseSuperior;
        
        // This uses the same center as the scrolling bars, so the prestige panel occupies the same
        // slot in botoneraInferior.
        this.submenuPrestige = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), 1); //creamos la barra
        this.botoneraInferior.addElement(this.submenuPrestige); //la agregamos al elemento
        
        // A center at 0.195 of the area width with a width of 0.35 puts the left edge about 0.02
        // of the area width in from the area's left side, which matches the left alignment set
        // below.
        AGString labelPrestigeTitle = new AGString(AG2DPoint.AG2DPointMake(this.gameArea.getArea().X1() + (this.gameArea.getArea().size.width * 0.195f), bottomSpace()), AG2DSize.AG2DSizeMake(this.gameArea.getArea().size.width * 0.35f, bottomButtonsHeight(this.gameArea.shape.size.width) * 0.10f), AGLanguage.shared().get("prestige_mayus")); //preparamos el texto con el titulo
        labelPrestigeTitle.moveCenterAndObjective(0, -heightBaseSuperior - (labelPrestigeTitle.shape.size.height * 1.85f)); //movemos el texto hasta su posicion
        labelPrestigeTitle.alignment = AGStringAlign.IzquierdaCentrado; //alineamos a la izquierda
        // Every other text size in this panel is a multiple of this title size, so changing the
        // factor here rescales the whole panel.
        labelPrestigeTitle.setTextSizeAndObjective(labelPrestigeTitle.shape.size.height * 0.04f); //aplicamos un tamaño al texto
        this.submenuPrestige.addElement(labelPrestigeTitle); //lo agregamos escena
        
        {
            // The background spans the full canvas width. With its center at height/2 - 1.4 bar
            // heights, its lower edge lies 1.4 bar heights below y 0 and its upper edge 1.25 title
            // heights above the title's Y2.
            float height = labelPrestigeTitle.getArea().Y2() + (labelPrestigeTitle.shape.size.height * 1.25f) + (bottomButtonsHeight(this.gameArea.shape.size.width) * 1.40f);
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            AGDrawableSquare fondoPrestige = new AGDrawableSquare(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), (height * 0.5f) - (bottomButtonsHeight(this.gameArea.shape.size.width) * 1.40f)), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), height), colorbarraBase);
            this.submenuPrestige.addElement(fondoPrestige); //agregamos el area del fondo
        }
        
        {
            float porcentajeHeight = heightPrestige * 0.14f;
            
            // The placeholder in the translated text is filled with the selected world's currency
            // name, so Worlds.selected must be set.
            AGString labelPrestigeExplanation1 = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelPrestigeTitle.shape.center.y - (labelPrestigeTitle.shape.size.height * 1.55f) - (porcentajeHeight * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.90f, porcentajeHeight), AGBasicString.format(AGLanguage.shared().get("prestige_explanation_1"), AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))); //preparamos el texto con la explicacion del prestige
            labelPrestigeExplanation1.haveShadow = false;
            labelPrestigeExplanation1.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.65f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelPrestigeExplanation1); //lo agregamos escena
            
            float porcentajeHeightSmall = heightPrestige * 0.09f; //altura de las lineas siguientes
            
            // Each line is placed from the previous line's center and height, so the lines must be
            // created in this order.
            AGString labelPrestigeExplanation2 = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelPrestigeExplanation1.shape.center.y - (labelPrestigeExplanation1.shape.size.height * 0.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.25f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.90f, porcentajeHeightSmall), AGLanguage.shared().get("prestige_explanation_2")); //preparamos el texto con la explicacion del prestige
            labelPrestigeExplanation2.haveShadow = false;
            labelPrestigeExplanation2.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.65f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelPrestigeExplanation2); //lo agregamos escena
            
            AGString labelLevel = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelPrestigeExplanation2.shape.center.y - (labelPrestigeExplanation1.shape.size.height * 0.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.375f, porcentajeHeightSmall), AGLanguage.shared().get("Level")); //preparamos el texto del nivel
            labelLevel.haveShadow = false;
            labelLevel.alignment = AGStringAlign.Center; //centramos el texto
            labelLevel.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.8f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelLevel); //lo agregamos escena
            
            AGString labelLevelFuture = new AGString(AG2DPoint.AG2DPointMake(labelLevel.shape.center.x, labelLevel.shape.center.y + 1), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.15f, porcentajeHeightSmall), null); //preparamos el texto con el valor del nivel
            labelLevelFuture.haveShadow = false;
            labelLevelFuture.setColorAndObjective(AGColor.AGColorCyan);
            labelLevelFuture.alignment = AGStringAlign.Center; //centramos el texto
            labelLevelFuture.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.8f); //aplicamos un tamaño al texto
            this.submenuPrestige.addElement(labelLevelFuture); //lo agregamos escena
            
            {
                labelLevelFuture.setBasicString(new AGBasicStringNumber(this.nivelActual)); //el texto muestra el nivel actual
            }
            
            // Both moves read the other label's width before it changes. With the +1 at creation
            // and the +1 here, both labels end on the same y, and their facing edges end 16 units
            // apart.
            labelLevelFuture.moveCenterAndObjective(labelLevel.getWidth() * 0.5f + 8, 0);
            labelLevel.moveCenterAndObjective(-(labelLevelFuture.getWidth() * 0.5f) - 8, 1);
            
            {
                // The left and right values and currency icons mirror each other around the canvas
                // center at this distance.
                float centerDistance = heightPrestige * 0.20f;
                
                // The text is built once from starsValueCalculated, so later changes to that field
                // are not shown by this label, unlike the bound value on the right.
                AGString labelbarsLeft = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) - centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 5.35f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.15f, porcentajeHeightSmall), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(this.starsValueCalculated))); //preparamos el texto con el valor actual
                labelbarsLeft.haveShadow = false;
                labelbarsLeft.setColorAndObjective(AGColor.AGColorCyan);
                labelbarsLeft.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.90f); //aplicamos un tamaño al texto
                this.submenuPrestige.addElement(labelbarsLeft); //lo agregamos escena
                
                AGString labelbarsRight = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) + centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 5.35f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.15f, porcentajeHeightSmall), null); //preparamos el texto con el valor siguiente
                labelbarsRight.haveShadow = false;
                labelbarsRight.setColorAndObjective(AGColor.AGColorCyan);
                labelbarsRight.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.90f * 1.25f); //aplicamos un tamaño al texto
                this.submenuPrestige.addElement(labelbarsRight); //lo agregamos escena
                
                {
                    // This label is bound to the shared number object, so it shows "x" followed by
                    // the current value rather than fixed text.
                    AGBasicStringNumber preString = new AGBasicStringNumber(this.nextStarsValueCalculated); //preparamos la variable que comparte el valor
                    preString.preText.set("x"); //colocamos una x antes del numero
                    labelbarsRight.setBasicString(preString); //aplicamos el texto con la variable a usar
                }
                
                // This is the scale factor for the currency icons, 0.15% of heightPrestige. The
                // right icon is drawn 1.35 times larger.
                float widthToUse = heightPrestige * 0.0015f;
                
                AGIcon iconLeftCurrency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture,AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) - centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 2.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), widthToUse); //creamos la imagen del dinero
                this.submenuPrestige.addElement(iconLeftCurrency);
                
                // The three icons sit at -sep, 0 and +sep from the canvas center. With
                // heightPrestige 200, sep is 10. They share the currency icons' row, 2.5
                // half-heights below labelLevel, while the x values sit 5.35 half-heights below
                // it.
                for (int i = 0; i < 3; i++)
                {
                    float widthSeparation = heightPrestige * 0.05f;
                    AGIcon iconLeftStar = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(((AG.EM().SCM().canvasWidth() * 0.5f) - widthSeparation + (widthSeparation * i)), labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 2.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), heightPrestige * 0.00125f); //creamos los iconos entre las dos monedas
                    this.submenuPrestige.addElement(iconLeftStar);
                }
                
                AGIcon iconRightCurrency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture,AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f) + centerDistance, labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 2.5f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), widthToUse * 1.35f); //creamos la imagen del dinero
                this.submenuPrestige.addElement(iconRightCurrency);
            }
            
            {
                // The button is placed 10 half-heights of labelLevel below it, under both the icon
                // row and the value row.
                this.prestigeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), labelLevel.shape.center.y - (labelLevel.shape.size.height * 0.5f * 10.0f) - (porcentajeHeightSmall * 0.5f) - (labelPrestigeTitle.shape.size.height * 0.35f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.45f, heightPrestige * 0.185f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f); //creamos el boton de prestige
                this.submenuPrestige.addElement(this.prestigeButton); //lo agregamos escena
                
                AGString labelButton = new AGString(AG2DPoint.AG2DPointMake(this.prestigeButton.shape.center.x, this.prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(this.prestigeButton.shape.size.width * 0.85f, this.prestigeButton.shape.size.height * 0.80f), AGBasicString.capitalize(AGLanguage.shared().get("prestige"))); //preparamos el texto
                GMMenu.configureTextForMenu2(labelButton); //configuramos el texto para el menu
                labelButton.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 1.15f); //aplicamos un tamaño al texto
                this.prestigeButton.addElement(labelButton); //lo agregamos al boton
                
                this.prestigeButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.RestartGameByPrestige), true)); //hacemos que el boton nos lleve al menu de prestige (donde se reinicia el juego)
                
                //agregamos aviso de prestige bloqueado durante challenge
                {
                    // The notice has the same center y and height as the prestige button, spans
                    // 90% of the width, and starts hidden.
                    this.prestigeAvisoChallenge = new AGString(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), this.prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width * 0.90f, this.prestigeButton.shape.size.height), AGLanguage.shared().get("challenge_active"));
                    this.prestigeAvisoChallenge.setColorAndObjective(AGColor.AGColorRed);
                    this.prestigeAvisoChallenge.haveShadow = false;
                    this.prestigeAvisoChallenge.setIsHidden(true);
                    this.prestigeAvisoChallenge.setTextSizeAndObjective(labelPrestigeTitle.getTextSize() * 0.80f);
                    this.submenuPrestige.addElement(this.prestigeAvisoChallenge);
                }
            }
        }
        
    }
    
    
    public AGViewScrollingElement barraMejorasShop;
    /**
     * This uses the same layout as the cannons bar. Stars are filtered only on
     * availableForUpgrade, with no price calculation and no prestige check.
     */
    public void createBarraMejorasShop()
    {
        float espacioEntreBotones = bottomSpaceBetweenButtons();
        AG2DRect boundsContent = AG2DRect.AG2DRectMake(espacioEntreBotones, 0, espacioEntreBotones, 0); //rect con info de donde estan los bounds (limites) del contenido de la barra desplazable
        this.barraMejorasShop = new AGViewScrollingElement(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, bottomButtonsHeight(this.gameArea.shape.size.width)), boundsContent); //creamos la barra
        this.barraMejorasShop.showBase = true; //esta barra tiene un base (dibujo) propio, debemos mostrarlo
        {
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            this.barraMejorasShop.setColorAndObjective(colorbarraBase); //le colocamos color azul
        }
        this.botoneraInferior.addElement(this.barraMejorasShop); //la agregamos al elemento
        {
            AGArrayList<AGElement> mejoras = new AGArrayList(); //preparamos un array para las mejoras
            for (int mejoraIndex = 0; mejoraIndex < Stars.limit; mejoraIndex++) //recorremos todas las mejoras de estrellas
            {
                Stars tipoMejoraCorrecta = Stars.getByNum(mejoraIndex);
                if (tipoMejoraCorrecta.availableForUpgrade) //si debe estar disponible para mejorar
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 3, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasShop.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            
            this.barraMejorasShop.addArray(mejoras, false, true, false, espacioEntreBotones); //agregamos las mejoras
        }
    }
    
    
    public AGViewScrollingElement barraMejorasCards;
    /**
     * This works the same as the shop bar, using Cards and button category 4.
     */
    public void createBarraMejorasCards()
    {
        float espacioEntreBotones = bottomSpaceBetweenButtons();
        AG2DRect boundsContent = AG2DRect.AG2DRectMake(espacioEntreBotones, 0, espacioEntreBotones, 0); //rect con info de donde estan los bounds (limites) del contenido de la barra desplazable
        this.barraMejorasCards = new AGViewScrollingElement(AG2DPoint.AG2DPointMake((AG.EM().SCM().canvasWidth() * 0.5f), bannerBottomSpace() + (bottomButtonsHeight(this.gameArea.shape.size.width) * 0.5f)), AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, bottomButtonsHeight(this.gameArea.shape.size.width)), boundsContent); //creamos la barra
        this.barraMejorasCards.showBase = true; //esta barra tiene un base (dibujo) propio, debemos mostrarlo
        {
            AGColor colorbarraBase = AGColor.AGColorMake(72, 86, 104, 255);
            this.barraMejorasCards.setColorAndObjective(colorbarraBase); //le colocamos color azul
        }
        this.botoneraInferior.addElement(this.barraMejorasCards); //la agregamos al elemento
        {
            AGArrayList<AGElement> mejoras = new AGArrayList(); //preparamos un array para las mejoras
            for (int mejoraIndex = 0; mejoraIndex < Cards.limit; mejoraIndex++) //recorremos todas las cartas
            {
                Cards tipoMejoraCorrecta = Cards.getByNum(mejoraIndex);
                if (tipoMejoraCorrecta.availableForUpgrade) //si debe estar disponible para mejorar
                {
                    UpgradeEnumButton button = new UpgradeEnumButton(tipoMejoraCorrecta, 4, false, false, true, true, false); //creamos un boton
                    float height = (this.barraMejorasCards.shape.size.height - 8) / button.shape.size.height; //calculamos el tamaño para que encaje exacto en height
                    button.setSizeAndObjective(height); //la ponemos en el tamaño calculado
                    mejoras.add(button); //la agregamos a la lista
                }
            }
            
            this.barraMejorasCards.addArray(mejoras, false, true, false, espacioEntreBotones); //agregamos las mejoras
        }
    }
    
}
