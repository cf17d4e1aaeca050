package NorleTix;

import AGArraysManager.AGArrayList;

import QuavaNo.QuavaNo_2;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;
import AGElement.AGElement_2;

import AGEngineManager.AG;
import AGEnumerations.AGFontStyle;
import AGEnumerations.AGObjective;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import AGString.AGBasicString;
import AGString.AGString_2;
import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Builds the elements (texts, icons, buttons and their callbacks) of the game's menus.
 */
public class GMMenu extends AGMenu {
    /**
     * Builds the elements of the menu that asks for confirmation before restarting the game by prestige.
     *
     * @param leftElement  Visual element used as the anchor for positioning the elements.
     * @param rightElement Element passed to the title and to the close function.
     * @param menu         The menu that is closed by the "Cancel" button.
     * @return An array with the elements that compose the menu.
     */
    AGArrayList<AGElement_2> menuRestartGameByPrestige(AGElement_2 leftElement, AGElement_2 rightElement, AGMenu menu) {
        //Creating the array for the elements.
        AGArrayList<AGElement_2> elements = new AGArrayList<AGElement_2>();

        //Adding the title.
        elements.add(createTitle(leftElement, rightElement, AGBasicString.capitalize(AGLanguage_2.shared().get("prestige"))));

        {
            //Primer caja de texto.
            AGString_2 textBox1 = new AGString_2(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y + 92.0f + 26.0f), AG2DSize.AG2DSizeMake(480, 80), AGLanguage_2.shared().get("prestige_restart_1"));
            // The first text sits 118 units above the anchor centre and the second 48 below, so
            // the two boxes, 80 and 180 high, do not overlap.
            textBox1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textBox1.setTextSizeAndObjective(0.9f);
            textBox1.haveShadow = false;
            textBox1.setColorAndObjective(AGColor.AGColorTextBase);
            elements.add(textBox1);

            //Segunda caja de texto.
            AGString_2 textBox2 = new AGString_2(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y - 60.0f + 12.0f), AG2DSize.AG2DSizeMake(480, 180), AGLanguage_2.shared().get("prestige_restart_2"));
            textBox2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textBox2.setTextSizeAndObjective(0.9f);
            textBox2.haveShadow = false;
            textBox2.setColorAndObjective(AGColor.AGColorTextBase);
            elements.add(textBox2);
        }

        //---------------------
        //Shadow base for "Ok" Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x + 130, leftElement.shape.center.y - 250), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

            // Upgrading is added before RemoveAllMenus, so the prestige upgrade is queued ahead of
            // the menus being torn down.
            AGActComposed callback = new AGActComposed(false);

            //Upgrade.
            callback.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.UpgradeSelectedPrestige)));

            //Closing the menu.
            callback.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));

            button.setActivity(callback);

            // The button goes into the list before its light and text are added. Those later
            // changes still show, because the list holds the same button object.
            elements.add(button);

            //Applying the light.
            button.applyBright();

            //The text for the button.
            AGString_2 content = new AGString_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), AGLanguage_2.shared().get("Ok"));
            content.setTextSizeAndObjective(1.035f);
            // Ok and Cancel use different text configurations, configureTextForMenu2 and
            // configureTextForMenu3, to match their green and red textures.
            configureTextForMenu2(content);

            //Add the content to the button.
            button.addElement(content);
        }

        //Shadow base for "Cancel" Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x - 130, leftElement.shape.center.y - 250), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);

            //Closing the menu.
            button.setActivity(AGMenus.closeMenuFunction(menu, rightElement));

            elements.add(button);

            //Applying the light.
            button.applyBright();

            //The text for the button.
            AGString_2 content = new AGString_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), AGLanguage_2.shared().get("Cancel"));
            content.setTextSizeAndObjective(1.035f);
            configureTextForMenu3(content);

            //Add the content to the button.
            button.addElement(content);
        }

        //Regresamos todos los elementos.
        return elements;
    }

    /**
     * Builds the reward menu with two ways to collect a multiple of prize. The blue button passes
     * numberOfDayTwoUI and three times prize to GetRewardWithGems, and shows numberOfDayTwoUI
     * beside the secondary currency icon. The red button plays a rewarded video tagged with recipe
     * and gives twice prize. When backgroundFunction is not null it is attached to both buttons;
     * title goes to the header.
     */
    AGArrayList<AGElement_2> menuEarnStars(AGElement_2 leftElement, AGElement_2 rightElement, AGMenu menu, String title, long prize, int numberOfDayTwoUI, String orderType, String recipe, AGActBasic backgroundFunction) {
        //Creacion de arreglo.
        AGArrayList<AGElement_2> menuElements = new AGArrayList<AGElement_2>();

        //------------------------------------------
        //Title.-----------------------------------
        {
            //Usamos la func que crea el titulo.
            menuElements.add(createTitle(leftElement, rightElement, title));
        }
        //-----------------------------------------
        //Brillo central.
        menuElements.add(AGMenus.createBrillo(leftElement.shape.center.x, leftElement.shape.center.y + 30));

        //------------------------------------------
        //Icono de moneda.-------------------------------
        {
            //Creando la imagen.
            menuElements.add(createCurrenciesIcon(leftElement.shape.center.x, leftElement.shape.center.y + 30, AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG.EM().MMC().secondary.texture));
        }
        //---------------
        //Texto superior.
        {
            //String.
            AGString_2 topLineText = new AGString_2(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y - 120), AG2DSize.AG2DSizeMake(200, 80), AGBasicString.capitalize(AGLanguage_2.shared().get("you_get")));
            topLineText.setTextSizeAndObjective(1.0f);
            topLineText.haveShadow = false;
            topLineText.setColorAndObjective(AGColor.AGColorTextBase);
            menuElements.add(topLineText);

            //String cantidad de recompensa.
            AGString_2 reward = new AGString_2(AG2DPoint.AG2DPointMake(topLineText.shape.center.x, topLineText.shape.center.y - 1), AG2DSize.AG2DSizeMake(200, 80), AGMath_2.reduceByLetterComplete(prize));
            // The amount is shortened with letter suffixes by reduceByLetterComplete before
            // display, so its width depends on the value.
            reward.colorize(AGColor.Constants.Yellow_Brown);
            reward.setTextSizeAndObjective(1.135f);
            reward.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            menuElements.add(reward);

            //Desplazando los elementos.
            topLineText.moveCenterAndObjective(-reward.getWidth() * 0.5f - 6.0f - 23.0f, 0.0f);
            reward.moveCenterAndObjective(topLineText.getWidth() * 0.5f + 6.0f - 23.0f, 0.0f);

            //Icono de moneda.
            AGIcon currency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(reward.shape.center.x + reward.getWidth() * 0.5f + 25.0f, reward.shape.center.y + 2), 1.0f);
            // Scales the icon so its height becomes 30 whatever the texture size; a 60 high
            // texture gets a factor of 0.5.
            currency.setSizeAndObjective(30.0f / currency.shape.size.height);
            menuElements.add(currency);
        }

        //------------------------------------------
        //Shadow base for gems Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x + 127.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
            // Both reward buttons set this to 0.0f, and the gift menu does the same.
            button.sizeToAdd = 0.0f;

            menuElements.add(button);

            //Creando funcion normal.
            AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems), false, numberOfDayTwoUI, prize * 3);
            // These two labels are carried on the action alongside the amount. The gift menu uses
            // its own pair, "Gift Menu" and "Get Reward".
            act.stringForUse.set("Level Up Menu");
            act.stringForUse2.set("Triple Reward");

            // The gem action gets its own copy of backgroundFunction, while the video chain below
            // holds the instance itself. With null, neither button runs anything extra.
            if (backgroundFunction != null)
                act.actForUse = backgroundFunction.copy();

            //Setting the action.
            button.setActivity(act);

            //String for the reward.
            {
                //String.
                AGString_2 watchText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 15), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.725f, button.shape.size.height * 0.65f), AGBasicString.format("x3 %@", AGBasicString.capitalize(AG.EM().MMC().primary.name(2))));
                // The "x3" label has to stay in step with prize * 3 passed to the gem action
                // above.
                watchText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                // The side caps are centred at -83 and +83, so their centres are 166 apart. Taking
                // half of each cap's width leaves the centre strip exactly filling the space
                // between their inner edges. With 24 wide caps the strip is 166 - 12 - 12 = 142.
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString_2 amountText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), AGBasicString.stringValueOfInt(numberOfDayTwoUI));
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
            amountText.setTextSizeAndObjective(0.725f);
            button.addElement(amountText);

            //-----------------------------------------------------------------------------------------------------------------------------

            //Adding the icon for jewel part.
            //-----------------------------------------------------------------------------------------------------------------------
            {
                //Icon.
                AGIcon iconPart = new AGIcon(AG.EM().MMC().secondary.texture, amountText.shape.center.copy(), 0.4f);

                //Adding.
                button.addElement(iconPart);

                //Moviendo los elementos.
                iconPart.moveCenterAndObjective(-amountText.getWidth() * 0.5f - 3.0f, 1.0f);
                amountText.moveCenterAndObjective(iconPart.shape.size.width * 0.5f + 3.0f, 0.0f);
            }
            //-----------------------------------------------------------------------------------------------------------------------------
        }

        //---------------
        //Shadow base for video button.------------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x - 126.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            menuElements.add(button);

            //Creando funcion por video.
            AGActBasic act = AGActBasic.showRewardedVideo(recipe, "Double reward");

            //Creando accion para comida.
            AGActComposed foodAction = new AGActComposed(false);

            //Give amount.
            AGActBasic giveFood = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The video grants twice prize, matching the "x2" label. The long is widened to float
            // here, and above 2^24 a float cannot hold every whole number.
            giveFood.floatForUse = prize * 2;

            // The objectives are added in order: give the reward, then run backgroundFunction if
            // there is one, then close this menu. All of this is attached as the video's reward
            // activity, not to the tap itself.
            foodAction.addObjective(giveFood);

            //Agregando accion de fondo.
            if (backgroundFunction != null)
                foodAction.addObjective(backgroundFunction);

            //Cerrando el menu.
            foodAction.addObjective(AGMenus.closeMenuFunctionDirect(menu, rightElement));

            //Estableciendo la accion de recompensa del video.
            act.setVideoRewardActivity(foodAction);

            //Setting the action.
            button.setActivity(act);

            //String for watching video.
            {
                //String.
                AGString_2 watchText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 15), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.725f, button.shape.size.height * 0.65f), AGBasicString.format("x2 %@", AGBasicString.capitalize(AG.EM().MMC().primary.name(2))));
                // The "x2" label has to stay in step with prize * 2 given through the video reward
                // action.
                watchText.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString_2 amountText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), QuavaNo_2.haveFreeVideos() ? AGLanguage_2.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("watch")), AGLanguage_2.shared().get("video")));
            // The text above reads "Free" when the banners manager reports free videos, and "Watch
            // video" otherwise.
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
            amountText.setTextSizeAndObjective(0.625f);
            button.addElement(amountText);
        }

        //Regresamos todos los elementos.
        return menuElements;
    }

    /**
     * Builds the gift menu. The reward is the current fleet gift price times 0.1 times a random
     * value bounded by 12 and 20, so it ranges from 1.2 to 2.0 times the price. A price of 1000
     * with a draw of 15 gives 1500. The value is drawn once per call, so both buttons grant the
     * same amount.
     */
    public AGArrayList<AGElement_2> menuGiftBox(AGElement_2 leftElement, AGElement_2 rightElement, AGMenu menu) {
        //Obteniendo el valor de la recompensa dependiendo del precio de la flota.

        long reward = AGMath_2.roundl(MainMenu.ref.currentPriceForRegaloFlotaPantalla() * (0.1f * AGMath_2.random(12, 20)));

        //Creacion de arreglo.
        AGArrayList<AGElement_2> theElements = new AGArrayList<AGElement_2>();

        //------------------------------------------
        //Title.-----------------------------------
        {
            // The title uses the capitalized "gift" key, and rightElement is passed along exactly
            // as in the other menus.
            theElements.add(createTitle(leftElement, rightElement, AGBasicString.capitalize(AGLanguage_2.shared().get("gift"))));
        }
        //-----------------------------------------
        //Mensaje superior.
        {
            // This box is 85% of the anchor's width, so longer translations wrap within the menu.
            AGString_2 watchToGetFood = new AGString_2(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y + 80.0f + 66.0f), AG2DSize.AG2DSizeMake(leftElement.shape.size.width * 0.85f, 100), AGBasicString.capitalize(AGLanguage_2.shared().get("watch_to_earn")));
            watchToGetFood.setTextSizeAndObjective(0.8f);
            theElements.add(watchToGetFood);
        }

        //-----------------------------------------
        //Brillo central.
        theElements.add(AGMenus.createBrillo(leftElement.shape.center.x, leftElement.shape.center.y + 16));

        //------------------------------------------
        //Icono de moneda.-------------------------------
        {
            //Creando la imagen.
            theElements.add(createCurrenciesIcon(leftElement.shape.center.x, leftElement.shape.center.y + 16, AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG.EM().MMC().secondary.texture));
        }
        //---------------
        //Texto superior.
        {
            //String cantidad de recompensa.
            AGString_2 reward2 = new AGString_2(AG2DPoint.AG2DPointMake(leftElement.shape.center.x, leftElement.shape.center.y - 128), AG2DSize.AG2DSizeMake(200, 80), AGMath_2.reduceByLetterComplete(reward));
            reward2.colorize(AGColor.Constants.Yellow_Brown);
            reward2.setTextSizeAndObjective(1.135f);
            reward2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            theElements.add(reward2);

            //Icono de moneda.
            AGIcon currency = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(reward2.shape.center.x + reward2.getWidth() * 0.5f + 25.0f, reward2.shape.center.y + 2), 1.0f);
            currency.setSizeAndObjective(30.0f / currency.shape.size.height);
            theElements.add(currency);

            // The currency icon was first placed 25 units right of the number's right edge. Moving
            // both left by half the icon width centres the number and icon together under the
            // menu.
            currency.moveCenterAndObjective(-(currency.shape.size.width * 0.5f), 0);
            reward2.moveCenterAndObjective(-(currency.shape.size.width * 0.5f), 0);
        }

        //------------------------------------------
        //Shadow base for gems Button.-------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x + 127.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            theElements.add(button);

            //Creando funcion normal.
            AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems), false, 5, reward);
            act.stringForUse.set("Gift Menu");
            act.stringForUse2.set("Get Reward");

            //Setting the action.
            button.setActivity(act);

            //String for the reward.
            {
                //String.
                AGString_2 watchText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 16), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage_2.shared().get("get_reward")));
                watchText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString_2 amountText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), AGBasicString.stringValueOfInt(5));
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
            amountText.setTextSizeAndObjective(0.725f);
            button.addElement(amountText);

            //-----------------------------------------------------------------------------------------------------------------------------

            //Adding the icon for jewel part.
            //-----------------------------------------------------------------------------------------------------------------------
            {
                //Icon.
                AGIcon iconPart = new AGIcon(AG.EM().MMC().secondary.texture, amountText.shape.center.copy(), 0.4f);

                //Adding.
                button.addElement(iconPart);

                //Moviendo los elementos.
                iconPart.moveCenterAndObjective(-amountText.getWidth() * 0.5f - 3.0f, 1.0f);
                amountText.moveCenterAndObjective(iconPart.shape.size.width * 0.5f + 3.0f, 0.0f);
            }
            //-----------------------------------------------------------------------------------------------------------------------------
        }

        //---------------
        //Shadow base for video button.------------------------------------
        {
            //Creating the button.
            AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(leftElement.shape.center.x - 126.0f, leftElement.shape.center.y - 222.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
            button.sizeToAdd = 0.0f;

            theElements.add(button);

            //Creando funcion por video.
            AGActBasic act = AGActBasic.showRewardedVideo("Gift Menu", "Get Reward");

            //Creando accion para comida.
            AGActComposed foodAction = new AGActComposed(false);

            //Give amount.
            AGActBasic giveFood = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The video grants the same reward as the gem button, with no multiplier.
            giveFood.floatForUse = reward;

            // Unlike menuEarnStars, this chain has no background function: it gives the reward and
            // then closes the menu.
            foodAction.addObjective(giveFood);

            //Cerrando el menu.
            foodAction.addObjective(AGMenus.closeMenuFunctionDirect(menu, rightElement));

            //Estableciendo la accion de recompensa del video.
            act.setVideoRewardActivity(foodAction);

            //Setting the action.
            button.setActivity(act);

            //String for watching video.
            {
                //String.
                AGString_2 watchText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y + 16), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.75f, button.shape.size.height * 0.65f), AGBasicString.capitalize(AGLanguage_2.shared().get("get_reward")));
                watchText.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
                watchText.setTextSizeAndObjective(1.05f);

                button.addElement(watchText);
            }

            //Base para el texto.
            {
                //Icono derecho.
                AGIcon icon = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(button.shape.center.x + 83, button.shape.center.y - 26), 2.0f);
                icon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon);

                AGIcon icon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(button.shape.center.x - 83, button.shape.center.y - 26), 2.0f);
                icon2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                button.addElement(icon2);

                //Image extras.
                AGIcon iconCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 26), 2.0f);
                iconCenter.setColorAndObjective(AGColor.AGColorRed_187_29_58);
                iconCenter.shape.size.width = 166 - icon2.shape.size.width * 0.5f - icon.shape.size.width * 0.5f;
                button.addElement(iconCenter);
            }

            //String for amount.
            AGString_2 amountText = new AGString_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 27), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.70f, button.shape.size.height * 0.35f), QuavaNo_2.haveFreeVideos() ? AGLanguage_2.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("watch")), AGLanguage_2.shared().get("video")));
            amountText.haveShadow = false;
            amountText.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
            amountText.setTextSizeAndObjective(0.625f);
            button.addElement(amountText);
        }

        //Regresamos todos los elementos.
        return theElements;
    }

}
