package NorleTix;

import AGArraysManager.AGArrayList;
import AGButton.AGButton_2;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;

import AGElement.AGComposedElement;
import AGElement.AGElement_2;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;

import AGModifiers.AGAct;

import AGString.AGBasicString;
import AGString.AGString_2;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewScrollingElement;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{

    /**
     * Builds the perks screen: either three selectable perk cards or progress toward the next perk
     * level, followed by the list of active perks.
     */
    AGArrayList<AGElement_2> menuBonifications(AGElement_2 background, AGElement_2 titleButton, AGMenu previousMenu){
        AGArrayList<AGElement_2> array = new AGArrayList<>();
        array.add( createTitle(background, titleButton, AGBasicString.capitalize(AGLanguage_2.shared().get("perks"))) );
        int hasBon = Bonifications.totalEnabledNotifications();
        float card_width = 360.0f;

        // Integer division: level 45 allows 2 perks, so choices are offered only while fewer than
        // 2 are enabled; below level 20 none are allowed.
        long nom = MainMenu.ref.nivelActual.get().longValue();
        // One perk can be chosen for every 20 levels reached
        if ((nom >= 20L ? AGMath_2.roundd(AGMath_2.roundfBaja(nom / 20L)) : 0) > hasBon) {
            AGString_2 texto = new AGString_2(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y+300.0f),
                                           AG2DSize.AG2DSizeMake(380.0f, 50.0f), AGLanguage_2.shared().get("elige_ventaja"));
            texto.haveShadow = false;
            texto.setTextSizeAndObjective(0.75f);
            array.add(texto);
            // Only three slots exist, so at most three bonifications may have
            // canSelectBonification set at once; a fourth would write past the end of bonSel.
            int[] bonSel = {-1, -1, -1};
            int count = 0;
            for (int i=0; i<Bonifications.limit; i++){
                Bonifications sel = Bonifications.getByNum(i);
                if (sel.canSelectBonification){
                    bonSel[count] = sel.value;
                    count++;
                }
            }
            for (int i=0; i<3; i++){
                // Empty slots are filled with a random bonification
                Bonifications b = Bonifications.getByNum( bonSel[i] < 0 ? AGMath_2.random(0, Bonifications.limit-1) : bonSel[i]);
                // Cards are 95 units apart, with offsets of 210, 115 and 20 above the background's
                // center.
                AGButton_2 b1 = new AGButton_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 210.0f - i*95));
                b1.fullArea = true;
                array.add(b1);
                AGComposedElement c1 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(b1.shape.center.x , b1.shape.center.y ), 1.0f);
                c1.initWithComposedTexture(Tx.textureMenuBlueBase, c1.elements, card_width, 84.0f, AGColor.AGColorWhite, 0.9f);
                b1.addElement(c1);
                // With a 360-wide card the icon sits 135 left of center, and the text about 38
                // right of it.
                AGElement_2 bon = b.composeIcon(c1.shape.center.x - c1.shape.size.width*0.375f, c1.shape.center.y, 1.0f);
                // Scales the icon so its height becomes 52 whatever its texture size.
                bon.setSizeAndObjective(52.0f/bon.shape.size.height);
                b1.addElement(bon);
                AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(c1.shape.center.x + c1.shape.size.width*0.105f, c1.shape.center.y), AG2DSize.AG2DSizeMake(250.0f, 70.0f),
                                              AGBasicString.capitalize(AGBasicString.format(AGLanguage_2.shared().get(b.descriptionKey.get()), b.percentageExtra)));
                text.setTextSizeAndObjective(0.65f);
                text.haveShadow = false;
                b1.addElement(text);
                // Selecting a card sends EnableBonification with this bonification's value.
                b1.setActivity( new AGAct(GMObjective.get(GMObjective.Constants.EnableBonification), false, b.value, 0.0f) );
            }
        } else {
            // Next multiple of 20 strictly above the current level, using integer division first:
            // level 47 gives 47/20 = 2, plus 1, times 20 = 60; level 40 also gives 60.
            int nT = AGMath_2.roundd(AGMath_2.roundfBaja(MainMenu.ref.nivelActual.get().longValue() / 20L) + 1.0f) * 20;
            AGString_2 texto = new AGString_2(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y+224.0f),
                                           AG2DSize.AG2DSizeMake(420.0f, 120.0f), AGBasicString.format(AGLanguage_2.shared().get("reach_block_lvl"), nT));
            texto.haveShadow = false;
            texto.setTextSizeAndObjective(0.75f);
            array.add(texto);
            AGIcon ic1 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x-125.0f, background.shape.center.y + 80.0f), 1.35f);
            array.add(ic1);
            AGIcon ic2 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x+125.0f, background.shape.center.y + 80.0f), 1.35f);
            ic2.invertedH = true;
            array.add(ic2);
            AGIcon ic3 = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 80.0f), 1.35f);
            // The middle piece spans the gap between the inner edges of the two end caps.
            ic3.shape.size.width = ic2.getArea().X1()-ic1.getArea().X2();
            array.add(ic3);
            
            AGIcon ic1b = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x-122.0f, ic3.shape.center.y), 1.30f);
            
            AGIcon ic2b = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(background.shape.center.x+122.0f, ic3.shape.center.y), 1.30f);
            ic2b.invertedH = true;
            
            AGIcon ic3b = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(ic1b.getArea().X2()+(ic2b.getArea().X1()-ic1b.getArea().X2())*0.5f, ic3.shape.center.y), 1.30f);
            ic3b.shape.size.width = ic2b.getArea().X1()-ic1b.getArea().X2();

            // Progress bar clipped to the fraction of the level reached
            float wT = (ic2b.getArea().X2()-ic1b.getArea().X1()); float wT2 = wT*0.5f;
            AGViewElement vA = new AGViewElement(AG2DPoint.AG2DPointMake(ic1b.getArea().X1()+wT2, ic3b.shape.center.y), AG2DSize.AG2DSizeMake(wT , ic3b.shape.size.height));
            vA.showBase = false;
            vA.setCanTouch(false);
            array.add(vA);
            // Because nT is always above the level, p stays in [0, 1); level 47 of 60 gives about
            // 0.78 of the bar.
            float p = AGMath_2.rounddf(MainMenu.ref.nivelActual.get().longValue()) / AGMath_2.rounddf(nT);
            // Keeps the bar's left edge fixed at ic1b's left edge while the width shrinks to wT*p,
            // so it fills from the left.
            vA.setCenterAndObjective(ic1b.getArea().X1()+wT2*p, vA.shape.center.y);
            vA.shape.size.width = wT*p;

            // The blue pieces are added after the view is resized, so they sit at full length
            // inside the narrowed view.
            vA.addElement(ic1b);
            vA.addElement(ic2b);
            vA.addElement(ic3b);
            AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y+79.0f), AG2DSize.AG2DSizeMake(260.0f, 70.0f),
                                          AGBasicString.format("%ld / %d", MainMenu.ref.nivelActual.get(), nT));
            text.setTextSizeAndObjective(0.85f);
            array.add(text);
        }
        // The active-perks list uses a wider 426 width.
        card_width = 426.0f;
        AGString_2 texto2 = new AGString_2(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y-96.0f),
                                        AG2DSize.AG2DSizeMake(380.0f, 50.0f), AGLanguage_2.shared().get("ventajas_activas"));
        texto2.haveShadow = false;
        texto2.setTextSizeAndObjective(0.75f);
        array.add(texto2);
        AG2DRect rectIni = AG2DRect.AG2DRectMake(0.0f, 0.0f, 0.0f, 0.0f);
        AGViewScrollingElement scrollingScreen = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y-275.0f), AG2DSize.AG2DSizeMake(card_width, 264.0f), rectIni);
        scrollingScreen.showBase = true;
        scrollingScreen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        array.add(scrollingScreen);
        // With nothing enabled, the scrolling area stays empty.
        if (hasBon > 0){
            AGArrayList<AGElement_2> elementos = new AGArrayList<>();
            int index = 0;
            for (int i=0; i<Bonifications.limit; i++){
                Bonifications v = Bonifications.getByNum(i);
                // Si está activo
                if (v.enabledBonifications > 0){
                    float height = 62;
                    // Rows are 63 apart but 62 tall, leaving one unit for the separator line drawn
                    // at each row's bottom.
                    float ypos = 63*index;
                    // The first row's top edge lines up with the top of the scrolling area; later
                    // rows step down by ypos.
                    AGComposedElement c1 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(scrollingScreen.shape.center.x , scrollingScreen.shape.center.y + scrollingScreen.shape.size.height*0.5f - height*0.5f - ypos), 1.0f);
                    c1.initWithComposedTexture(Tx.textureMenuBlueBase, c1.elements, 425.0f, height, AGColor.AGColorWhite, 0.1f);
                    elementos.add(c1);
                    
                    AGComposedElement cBase = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(scrollingScreen.shape.center.x , scrollingScreen.shape.center.y + scrollingScreen.shape.size.height*0.5f - height - ypos), 1.0f);
                    cBase.initWithComposedTexture(Tx.textureMenuBlueBase, c1.elements, 425.0f, 1.0f, AGColor.AGColorBlackTransparent25, 0.1f);
                    c1.addElement(cBase);
                    
                    AGElement_2 bon1 = v.composeIcon(c1.shape.center.x - c1.shape.size.width*0.413f, c1.shape.center.y, 1.0f);
                    bon1.setSizeAndObjective(38.0f/bon1.shape.size.height);
                    c1.addElement(bon1);
                    AGString_2 text = new AGString_2(AG2DPoint.AG2DPointMake(c1.shape.center.x + c1.shape.size.width*0.07f, c1.shape.center.y), AG2DSize.AG2DSizeMake(334.0f, 54.0f),
                                                  AGBasicString.capitalize(AGBasicString.format(AGLanguage_2.shared().get(v.descriptionKey.get()), v.percentageExtra*v.enabledBonifications)));
                    text.setTextSizeAndObjective(0.6f);
                    text.haveShadow = false;
                    c1.addElement(text);
                    index++;
                }
            }
            scrollingScreen.addArray(elementos, false, false, true, 4.0f);
        }
        return array;
    }
    
}
