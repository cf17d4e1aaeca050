package NorleTix;

import AGArraysManager.AGArrayList;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGStringAlign;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;
import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Builds the element lists for the challenge menus. All positions are offsets from juego's center.
 * Each list ends with a button whose activity closes menu within escenario.
 */
public class GMMenu extends AGMenu {

    /**
     * Results screen: the level reached, plus the badge/gem reward for the current and next
     * prestige.
     */
    AGArrayList<AGElement> menuDesafioEndResultados(AGElement juego, AGElement escenario, AGMenu menu) {

        AGArrayList<AGElement> list = new AGArrayList<>();

        list.add(createTitle(juego, escenario, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        // Defaults to 1 when no level has been stored yet.
        long trophies = AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1L);

        AGString message = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y + 235.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.865F, 140.0F), AGLanguage.shared().get("challenge_playing"));
        message.haveShadow = false;
        message.setTextSizeAndObjective(0.8F);
        list.add(message);

        AGString label = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 120.0F, juego.shape.center.y + 100.0F), AG2DSize.AG2DSizeMake(224.0F, 50.0F), AGLanguage.shared().get("Level"));
        label.setTextSizeAndObjective(0.85F);
        list.add(label);

        AGString resto = new AGString(AG2DPoint.AG2DPointMake(label.shape.center.x, label.shape.center.y - 52.0F), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfLong(trophies));
        resto.haveShadow = false;
        resto.setColorAndObjective(AGColor.AGColorCyan);
        resto.setTextSizeAndObjective(0.85F);
        list.add(resto);

        AGString r = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x + 120.0F, juego.shape.center.y + 100.0F), AG2DSize.AG2DSizeMake(224.0F, 50.0F), AGBasicString.capitalize(AGLanguage.shared().get("remaining_time")));
        r.setTextSizeAndObjective(0.85F);
        list.add(r);

        r = new AGString(AG2DPoint.AG2DPointMake(r.shape.center.x, r.shape.center.y - 52.0F), AG2DSize.AG2DSizeMake(200.0F, 60.0F), AGBasicString.capitalize(AGLanguage.shared().get("times_up")));
        r.haveShadow = false;
        r.setColorAndObjective(AGColor.AGColorCyan);
        r.setTextSizeAndObjective(0.85F);
        list.add(r);

        AGIcon imagen = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 134.0F), 1.0F);
        imagen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        // The panel spans y -34 to -234 around its -134 center, covering the header row (-70), the
        // current row (-132) and the next row (-190).
        imagen.shape.size.setValues(530.0F, 200.0F, 1.0F);
        list.add(imagen);

        AGString aux = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 57.0F, juego.shape.center.y - 70.0F), AG2DSize.AG2DSizeMake(224.0F, 50.0F), AGLanguage.shared().get("Level"));
        aux.alignment = AGStringAlign.DerechaCentrado;
        aux.setTextSizeAndObjective(0.85F);
        list.add(aux);

        // imagen now refers to the badge icon. The current/next badge counts below are centered on
        // its x, and the gem counts on gema's x.
        imagen = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(juego.shape.center.x + 123.0F, juego.shape.center.y - 70.0F), 0.9775F);
        list.add(imagen);

        AGIcon gema = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(juego.shape.center.x + 210.0F, juego.shape.center.y - 70.0F), 0.74749994F);
        list.add(gema);

        AGString actualLabel = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 157.0F, juego.shape.center.y - 132.0F), AG2DSize.AG2DSizeMake(180.0F, 50.0F), AGBasicString.capitalize(AGLanguage.shared().get("current")));
        actualLabel.alignment = AGStringAlign.IzquierdaCentrado;
        actualLabel.setTextSizeAndObjective(0.85F);
        actualLabel.haveShadow = false;
        list.add(actualLabel);

        AGString siguienteLabel = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x - 157.0F, juego.shape.center.y - 190.0F), AG2DSize.AG2DSizeMake(180.0F, 50.0F), AGBasicString.capitalize(AGLanguage.shared().get("next")));
        siguienteLabel.alignment = AGStringAlign.IzquierdaCentrado;
        siguienteLabel.setTextSizeAndObjective(0.85F);
        siguienteLabel.haveShadow = false;
        list.add(siguienteLabel);

        // x works out to center -57 + 56 = center -1, roughly under the "Level" header. The
        // next-cost value below reuses this x.
        r = new AGString(AG2DPoint.AG2DPointMake(aux.shape.center.x + 56.0F, actualLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfLong(trophies));
        r.haveShadow = false;
        r.setTextSizeAndObjective(0.85F);
        list.add(r);

        // Prestige.prestigeByLevel can return null. In that case the current row shows 0 and the
        // next row falls back to getByNum(0). At the last prestige (value == limit - 1), next
        // stays equal to the current one, so both rows show the same values.
        Prestige prestige = Prestige.prestigeByLevel((int) trophies);
        Prestige next = Prestige.getByNum(0);

        if (prestige != null) {

            if (prestige.value < Prestige.limit - 1) {
                next = Prestige.getByNum(prestige.value + 1);
            } else {
                next = prestige;
            }

        }

        // Prestige values are 0-based; the badge count shown is value + 1.
        int xactual = prestige != null ? prestige.value + 1 : 0;
        int yactual = Prestige.gemsChallengeReward(prestige);

        int xnext = next.value + 1;
        int ynext = Prestige.gemsChallengeReward(next);

        long nextCost = next.priceBase;

        aux = new AGString(AG2DPoint.AG2DPointMake(r.shape.center.x, siguienteLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfLong(nextCost));
        aux.haveShadow = false;
        aux.setTextSizeAndObjective(0.85F);
        list.add(aux);

        AGString actual = new AGString(AG2DPoint.AG2DPointMake(imagen.shape.center.x, actualLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(xactual));
        actual.haveShadow = false;
        actual.setColorAndObjective(AGColor.AGColorCyan);
        actual.setTextSizeAndObjective(0.85F);
        list.add(actual);

        actual = new AGString(AG2DPoint.AG2DPointMake(gema.shape.center.x, actualLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(yactual));
        actual.haveShadow = false;
        actual.setColorAndObjective(AGColor.AGColorCyan);
        actual.setTextSizeAndObjective(0.85F);
        list.add(actual);

        AGString siguiente = new AGString(AG2DPoint.AG2DPointMake(imagen.shape.center.x, siguienteLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(xnext));
        siguiente.haveShadow = false;
        siguiente.setColorAndObjective(AGColor.AGColorCyan);
        siguiente.setTextSizeAndObjective(0.85F);
        list.add(siguiente);

        siguiente = new AGString(AG2DPoint.AG2DPointMake(gema.shape.center.x, siguienteLabel.shape.center.y), AG2DSize.AG2DSizeMake(110.0F, 50.0F), AGBasicString.stringValueOfInt(ynext));
        siguiente.haveShadow = false;
        siguiente.setColorAndObjective(AGColor.AGColorCyan);
        siguiente.setTextSizeAndObjective(0.85F);
        list.add(siguiente);

        AGButtonComposed boton = new AGButtonComposed(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 384.0F), AG2DSize.AG2DSizeMake(340.0F, 124.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        list.add(boton);

        AGActComposed act = new AGActComposed(false);

        act.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));

        // The finish objective is added before the menu-close objective in the same composed
        // activity.
        act.addObjective(AGMenus.closeMenuFunction(menu, escenario));

        boton.setActivity(act);

        AGString texto = new AGString(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y + 1.0F), AG2DSize.AG2DSizeMake(boton.shape.size.width * 0.9F, boton.shape.size.height * 0.9F), AGBasicString.capitalize(AGLanguage.shared().get("ClaimReward")));

        GMMenu.configureTextForMenu2(texto);
        texto.setTextSizeAndObjective(1.1F);
        boton.addElement(texto);

        return list;

    }

    /**
     * Awards challenge badges to random cannons, and sometimes to the cannon power booster, then
     * lists one row per rewarded item.
     */
    AGArrayList<AGElement> menuInsigniasDesafio(AGElement juego, AGElement escenario, AGMenu menu) {

        AGArrayList<AGElement> list = new AGArrayList<>();

        list.add(createTitle(juego, escenario, AGLanguage.shared().get("challenge_badges")));

        AGString recompensa = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x + 50.0F, juego.shape.center.y + 264.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.65F, 112.0F), AGLanguage.shared().get("badge_description"));
        recompensa.haveShadow = false;
        recompensa.setTextSizeAndObjective(0.8F);
        list.add(recompensa);

        list.add(new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(recompensa.shape.center.x - 260.0F, recompensa.shape.center.y), 1.75F));

        Prestige prestige = Prestige.prestigeByLevel((int) AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1L));
        int insignias;
        if (prestige != null) {
            insignias = prestige.value + 1;
        } else {
            insignias = 0;
        }

        // Half of the time one of the badges is given to the cannon power booster instead
        int agua;
        if (AGMath.random(0, 1) == 0 && insignias > 0) {
            agua = 1;
        } else {
            agua = 0;
        }

        // The booster badge is taken out of the same total, so the number awarded is still
        // prestige value + 1.
        if (agua != 0) {
            insignias--;
        }

        // Clears last award's counters so the rows below show only the badges given by this call.
        for (int i = 0; i < AutoCannon.limit; i++) {
            AutoCannon.getByNum(i).insigniasRegaladasAhora = 0;
        }

        BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora = 0;

        // agua can be set while insignias has dropped to 0; the booster row alone is then still
        // shown.
        if (insignias > 0 || agua != 0) {

            int numero = 0;

            for (int i = 0; i < insignias; i++) {

                // Later badges are drawn from higher cannon ranges
                int Xmax = AutoCannon.Constants.Yellow.value;
                int Xmin;
                if (i >= 4) {
                    Xmin = AutoCannon.Constants.Multicolor1.value;
                    Xmax = AutoCannon.Constants.RailGunIzquierda.value;
                } else {
                    Xmin = 0;
                }
                if (i >= 7) {
                    Xmin = AutoCannon.Constants.RedOrb.value;
                    Xmax = AutoCannon.Constants.MulticolorOrb.value;
                }
                if (i >= 10) {
                    Xmin = AutoCannon.Constants.RedMachineGun.value;
                    Xmax = AutoCannon.Constants.MachineGunMulticolor2.value;
                }
                if (i >= 13) {
                    Xmin = AutoCannon.Constants.RedMissileLauncher.value;
                    Xmax = AutoCannon.limit - 1;
                }

                // menor may be replaced below once too many rows exist.
                AutoCannon menor = AutoCannon.getByNum(AGMath.random(Xmin, Xmax));
                AutoCannon masBajo = null;
                // Recounted from scratch on every badge. After the loop it holds the row count
                // from before the last badge was placed.
                numero = agua;

                for (int indice = 0; indice < AutoCannon.limit; indice++) {
                    AutoCannon dos = AutoCannon.getByNum(indice);

                    if (dos.insigniasRegaladasAhora > 0) {
                        numero++;
                        if (AGMath.random(0, 10) < 3 || masBajo == null) {
                            masBajo = dos;
                        }
                    }

                }

                // Once enough rows are shown, add to a cannon that already has badges
                if (numero >= 14) {
                    menor = masBajo;
                }

                menor.addInsignias(1);
            }

            float sumaY = juego.shape.center.y + 136.0F;

            int columnas;
            // Rows per column come from numero. Example: numero 6 gives floor(3) + 1 = 4 columns'
            // worth of rows, so a second column is used; numero 14 gives 8, which is clamped to 7
            // below. Under 5 rows, everything fits in one column of 7.
            if (numero >= 5) {
                columnas = AGMath.roundd((float) AGMath.rounddBaja(numero * 0.5F) + 1.0F);
            } else {
                columnas = 7;
            }

            // Uses columnas before the clamp. With two columns the first starts 196 left of center
            // and the second 270 to its right (+74). A single column sits at -76.
            float sumaX = juego.shape.center.x - (numero > columnas ? 196 : 76);

            if (columnas > 7) {
                columnas = 7;
            }

            int i;

            if (agua != 0) {

                // Its count was reset to 0 above, so the "x" label here always shows 1.
                BoosterType.get(BoosterType.Constants.CannonPower).addInsignias(1);

                BoosterType b = BoosterType.get(BoosterType.Constants.CannonPower);

                AGIcon general = new AGIcon(b.texture, AG2DPoint.AG2DPointMake(sumaX, sumaY), 1.3F);
                list.add(general);

                general = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(general.shape.center.x + 72.0F, general.shape.center.y), 1.1F);
                list.add(general);

                AGString recompensaX = new AGString(AG2DPoint.AG2DPointMake(general.shape.center.x + 88.0F, general.shape.center.y), AG2DSize.AG2DSizeMake(100.0F, 50.0F), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(b.insigniasRegaladasAhora)));
                recompensaX.haveShadow = false;
                recompensaX.alignment = AGStringAlign.IzquierdaCentrado;
                recompensaX.setTextSizeAndObjective(0.85F);
                list.add(recompensaX);

                sumaY -= 68.0F;
                // The booster row fills the first slot of the first column, so cannon rows count
                // from 1.
                i = 1;

            } else {
                i = 0;
            }

            for (int indice = 0; indice < AutoCannon.limit; indice++) {

                AutoCannon c = AutoCannon.getByNum(indice);

                if (c.insigniasRegaladasAhora > 0) {

                    AGElement icono = c.composeIcon(sumaX, sumaY, 1.3F);
                    list.add(icono);

                    AGIcon decoracion = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(icono.shape.center.x + 72.0F, icono.shape.center.y), 1.1F);
                    list.add(decoracion);

                    AGString recompensaX = new AGString(AG2DPoint.AG2DPointMake(decoracion.shape.center.x + 88.0F, decoracion.shape.center.y), AG2DSize.AG2DSizeMake(100.0F, 50.0F), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(c.insigniasRegaladasAhora)));
                    recompensaX.haveShadow = false;
                    recompensaX.alignment = AGStringAlign.IzquierdaCentrado;
                    recompensaX.setTextSizeAndObjective(0.85F);
                    list.add(recompensaX);

                    sumaY -= 68.0F;

                    // Start a second column when the first one is full
                    if (++i == columnas) {
                        sumaY = juego.shape.center.y + 136.0F;
                        sumaX += 270.0F;
                    }

                }

            }

        } else {

            AGString text = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y + 102.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.865F, 140.0F), AGLanguage.shared().get("no_badges_obtained"));
            text.haveShadow = false;
            text.setTextSizeAndObjective(0.8F);
            list.add(text);

        }

        AGButtonComposed boton = new AGButtonComposed(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 392.0F), AG2DSize.AG2DSizeMake(300.0F, 104.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        list.add(boton);
        boton.setActivity(AGMenus.closeMenuFunction(menu, escenario));

        // insignias has already been decremented for the booster. Both being zero means nothing
        // was awarded, so the button only ends the challenge.
        AGString p = new AGString(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y + 1.0F), AG2DSize.AG2DSizeMake(boton.shape.size.width * 0.9F, boton.shape.size.height * 0.9F), AGBasicString.capitalize(AGLanguage.shared().get((agua == 0 && insignias <= 0) ? "end_challenge" : "ClaimReward")));
        GMMenu.configureTextForMenu2(p);
        p.setTextSizeAndObjective(0.875F);
        boton.addElement(p);

        return list;

    }

    /**
     * Shown when a challenge cannot be started yet; it displays the time until the next one.
     */
    AGArrayList<AGElement> menuDesafioNoActivable(AGElement juego, AGElement escenario, AGMenu menu) {

        AGArrayList<AGElement> list = new AGArrayList<>();

        list.add(createTitle(juego, escenario, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        AGString recompensa = new AGString(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y + 60.0F), AG2DSize.AG2DSizeMake(juego.shape.size.width * 0.65F, 112.0F), AGLanguage.shared().get("next_challenge_in"));
        recompensa.haveShadow = false;
        recompensa.setTextSizeAndObjective(0.8F);
        list.add(recompensa);

        // Starts with no text; the live countdown is attached through setBasicString below.
        AGString tiempoHasta = new AGString(AG2DPoint.AG2DPointMake(recompensa.shape.center.x, recompensa.shape.center.y - 90.0F), AG2DSize.AG2DSizeMake(240.0F, 50.0F), null);
        tiempoHasta.haveShadow = false;
        tiempoHasta.setColorAndObjective(AGColor.AGColorCyan);
        tiempoHasta.setTextSizeAndObjective(0.85F);
        list.add(tiempoHasta);

        AGBasicStringNumber tiempo = new AGBasicStringNumber<>(MainMenu.ref.tiempoHastaSiguienteDesafio);

        // A zero countdown is shown as "-".
        tiempo.stringWhenValueIs0.set("-");
        tiempo.isTimeNumber = true;
        tiempo.letters = true;
        tiempo.twoValues = false;

        tiempoHasta.setBasicString(tiempo);

        AGButtonComposed boton = new AGButtonComposed(AG2DPoint.AG2DPointMake(juego.shape.center.x, juego.shape.center.y - 184.0F), AG2DSize.AG2DSizeMake(300.0F, 92.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        list.add(boton);
        boton.setActivity(AGMenus.closeMenuFunction(menu, escenario));

        AGString t = new AGString(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y + 1.0F), AG2DSize.AG2DSizeMake(boton.shape.size.width * 0.9F, boton.shape.size.height * 0.9F), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));

        GMMenu.configureTextForMenu2(t);
        t.setTextSizeAndObjective(1.1F);
        boton.addElement(t);

        return list;

    }

}
