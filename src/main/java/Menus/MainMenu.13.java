package Menus;

import QuavaNo.QuavaNo;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;
import AGButton.AGIcon;
import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;

import AGFacebook.AGFB;

import PrileRel.PrileRel;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString;

import AGTimeManager.AGTimeManager;

import AGViewElements.AGProgressBar;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.Cannon;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.Cards;
import NorleTix.GMGameStatistics;
import NorleTix.GMMenu;
import NorleTix.Prestige;
import NorleTix.Worlds;

import android.os.Bundle;

public class MainMenu extends AGMainViewInterface
{
    public static MainMenu ref;
    /**
     * The challenge, technologies and map buttons appear only once this reaches 0.5.
     */
    public float initialTime;

    public boolean enmarcadoDesafio;
    public double startingTimeDesafio;
    /**
     * Stays null until assigned, and both finalizaDesafio and isChallengeEnded dereference it.
     */
    public AGNumber<Float> tiempoRestanteDesafio = null;

    public Cannon cannon;
    public float gameRatioCalculated;
    public AGNumber<Long> nivelActual;
    public AGNumber<Double> score;



    /**
     * Only the block of the selected world runs. Within each world, the level thresholds increase
     * from one entry to the next.
     */
    public void regalaCartas()
    {
        if(Worlds.selected.value == Worlds.Constants.World_00.value)
        {
            regalaCartaByBlockLevel("regalo_card_world1_0", 25, Cards.Constants.SpeedQuality);
            regalaCartaByBlockLevel("regalo_card_world1_1", 50, Cards.Constants.DiscountCard);
            regalaCartaByBlockLevel("regalo_card_world1_2", 75, Cards.Constants.StarsQuality2);
            regalaCartaByBlockLevel("regalo_card_world1_3", 100, Cards.Constants.StormQuality);
            regalaCartaByBlockLevel("regalo_card_world1_4", 150, Cards.Constants.DiscountCard2);
            regalaCartaByBlockLevel("regalo_card_world1_5", 200, Cards.Constants.PowerQuality3);
            regalaCartaByBlockLevel("regalo_card_world1_6", 275, Cards.Constants.SpeedQuality3);
            regalaCartaByBlockLevel("regalo_card_world1_7", 350, Cards.Constants.DiscountCard3);
            regalaCartaByBlockLevel("regalo_card_world1_8", 500, Cards.Constants.PowerQuality5);
            regalaCartaByBlockLevel("regalo_card_world1_9", 750, Cards.Constants.DiscountCard5);
        }
        if(Worlds.selected.value == Worlds.Constants.World_01.value)
        {
            regalaCartaByBlockLevel("regalo_card_world2_0", 35, Cards.Constants.GiftBoxQuality);
            regalaCartaByBlockLevel("regalo_card_world2_1", 100, Cards.Constants.PowerQuality);
            regalaCartaByBlockLevel("regalo_card_world2_2", 300, Cards.Constants.StormQuality);
            regalaCartaByBlockLevel("regalo_card_world2_3", 500, Cards.Constants.OrbsQuality2);
            regalaCartaByBlockLevel("regalo_card_world2_4", 800, Cards.Constants.MachineGunQuality2);
            regalaCartaByBlockLevel("regalo_card_world2_5", 1200, Cards.Constants.PowerQuality3);
            regalaCartaByBlockLevel("regalo_card_world2_6", 1500, Cards.Constants.PowerQuality5);
        }
        if(Worlds.selected.value == Worlds.Constants.World_02.value)
        {
            regalaCartaByBlockLevel("regalo_card_world3_0", 40, Cards.Constants.PowerQuality);
            regalaCartaByBlockLevel("regalo_card_world3_1", 120, Cards.Constants.GiftBoxQuality);
            regalaCartaByBlockLevel("regalo_card_world3_2", 360, Cards.Constants.OrbsQuality2);
            regalaCartaByBlockLevel("regalo_card_world3_3", 720, Cards.Constants.SpeedQuality3);
            regalaCartaByBlockLevel("regalo_card_world3_4", 1250, Cards.Constants.StarsQuality4);
        }

        if(Worlds.selected.value == Worlds.Constants.World_03.value)
        {
            regalaCartaByBlockLevel("regalo_card_world4_0", 50, Cards.Constants.StarsQuality);
            regalaCartaByBlockLevel("regalo_card_world4_1", 150, Cards.Constants.PowerQuality2);
            regalaCartaByBlockLevel("regalo_card_world4_2", 450, Cards.Constants.SpeedQuality3);
            regalaCartaByBlockLevel("regalo_card_world4_3", 1200, Cards.Constants.StarsQuality4);
        }
    }



    /**
     * The start time goes under two keys. TiempoInicioDesafio is set back to -1 when the challenge
     * ends, while lastChallengeFiredAt is kept and drives the three-day wait in
     * nextChallengeAvailable.
     */
    public void iniciaDesafio()
    {
        startingTimeDesafio = AGTimeManager.currentSecondsTime();
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);
        AGInformationManager.saveDouble("lastChallengeFiredAt", startingTimeDesafio);
        // Resetting to 1 ensures a new challenge never pays out a level reached in an earlier one.
        AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge", 1);
        Prestige.upgradePrestigeLevel();
        // Prestige is upgraded before the menus are removed, so the challenge starts with the new
        // level and no menu on screen.
        AG.EM().MM().removeAllMenus();
    }



    /**
     * The reward is read from the last block level stored during the challenge. It falls back to
     * level 1 when nothing was saved, since iniciaDesafio resets it to 1.
     */
    public void finalizaDesafio()
    {
        int challengeReward = Prestige.gemsChallengeReward(Prestige.prestigeByLevel((int)(AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1))));

        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.InsigniasDesafio), true);

        if(challengeReward > 0)
        {
            AG.EM().MMC().secondary.giveReward(challengeReward, AGBasicString.capitalize(AGLanguage.shared().get("challenge_reward")), "challenge", "challenge_reward", false);
        }

        // -1 makes isChallengeEnabled false, since it requires a positive start time.
        startingTimeDesafio = -1;
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);
        // tiempoRestanteDesafio starts as null, so it must already be assigned before a challenge
        // is finished.
        tiempoRestanteDesafio.set(0f);
        PrileRel.shared().logEvent("desafio_finalizado", null);


        // The counter is incremented before it is read, so the milestone check sees the new total.
        // Analytics fire only at the exact totals listed.
        GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).addValue(1);
        long challengesCompletedCantity = GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get();

        if(    challengesCompletedCantity ==  3
                || challengesCompletedCantity ==  5
                || challengesCompletedCantity ==  10
                || challengesCompletedCantity ==  15
                || challengesCompletedCantity ==  20
                || challengesCompletedCantity ==  25
                || challengesCompletedCantity ==  30
                || challengesCompletedCantity ==  35
                || challengesCompletedCantity ==  40
                || challengesCompletedCantity ==  45
                || challengesCompletedCantity ==  50
                || challengesCompletedCantity ==  75
                )
        {
            Bundle params = new Bundle();
            params.putString("cantity", AGBasicString.stringValueOfLong(challengesCompletedCantity));
            PrileRel.shared().logEvent("total_desafios", params);

            AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_desafios_%@", AGBasicString.stringValueOfLong(challengesCompletedCantity)));
        }
    }

    public boolean isChallengeEnabled()
    {
        // Both 0 and -1 mean that no challenge is running.
        return startingTimeDesafio > 0;
    }

    /**
     * Also true when the remaining time is NaN, because !(NaN > 0) holds.
     */
    public boolean isChallengeEnded()
    {
        return isChallengeEnabled() && !(tiempoRestanteDesafio.get() > 0);
    }

    /**
     * Never true until the challenge button has been framed once, since checkShowChallengeButton
     * is what saves EnmarcadoDesafio. Never true while a challenge is running.
     */
    public boolean nextChallengeAvailable()
    {
        boolean value = false;
        if(AGInformationManager.getBoolean("EnmarcadoDesafio", false))
        {
            if(!isChallengeEnabled())
            {
                // Without a stored value, behave as if the last challenge started four days ago
                double TotalDesafiosJugados = AGInformationManager.getDouble("lastChallengeFiredAt", (AGTimeManager.currentSecondsTime() - 86400*4));
                // A new challenge is available three days after the last one started
                if(    AGTimeManager.currentSecondsTime() - TotalDesafiosJugados >
                        86400 * 3)
                {
                    value = true;
                }
            }
        }
        return value;
    }

    /**
     * A tap damages at most one block: the first one in blockArray order that lies in range, is
     * not eliminated and overlaps a 2x2 probe at the touch point. Once shoot is set, the rest of
     * the loop does nothing.
     */
    public void fingerCannonShot()
    {
        if(inGame())
        {
            AGElement fingerPoint = (new AGElement(AG.EM().SCM().point.copy(), AG2DSize.AG2DSizeMake(2, 2), AGColor.AGColorWhite));

            boolean shoot = false;
            for(int i = 0; i < ref.blockArray.size(); i++)
            {
                if(!shoot)
                {
                    Block blockChecked = ((Block)ref.blockArray.get(i));
                    // Only blocks whose edge at center.y - height/2 is below the game area's
                    // center plus 55% of its height count. For example, an area centered at 500
                    // with height 1000 accepts edges below 1050, which is 5% past the area's edge.
                    if(blockChecked.shape.center.y - blockChecked.shape.size.height * 0.5f < ref.gameArea.shape.center.y + ref.gameArea.shape.size.height * 0.55f)
                    {
                        if(!blockChecked.eliminat)
                        {
                            if(AGEngineFunctions.collision_ElementVsElement(fingerPoint, blockChecked))
                            {
                                // A block with a video reward takes no damage, but the tap is
                                // still used up because shoot is set below.
                                if(!blockChecked.haveRewardByVideo)
                                {
                                    blockChecked.touchesValue -= cannon.ballPowerGeneral.get();
                                    // Score grows by the full ball power even when that is more
                                    // than the block's remaining touches.
                                    ref.score.set(AGMath.rounddd(ref.score.get() + cannon.ballPowerGeneral.get()));
                                    if(blockChecked.touchesValue < 1)
                                    {
                                        // Clamped to zero so a negative count never reaches the
                                        // explosion.
                                        blockChecked.touchesValue = 0;
                                        blockChecked.explosion(true);
                                    }
                                }
                                shoot = true;
                            }
                        }
                    }
                }
            }
            // The probe exists only for the collision test and is deleted on every path after the
            // loop.
            AGTemplateFunctions.Delete(fingerPoint);
        }
    }

    /**
     * On the first call that passes the gate, the button is only unhidden and slid in. Framing and
     * the end-of-challenge notice happen on later calls, once it is already visible.
     */
    public void checkShowChallengeButton()
    {
        if(    (nivelActual.get() >= 21 || Prestige.getEnabled() != null)
                && AG.EM().AM().elementoEnmarcado == null
                && !AG.EM().MM().menuShowingOrToCreate()
                && initialTime >= 0.5f
                && Worlds.selected.value == Worlds.Constants.World_00.value
            )
        {
            if(challengeButton.isHidden)
            {
                challengeButton.setIsHidden(false);
                // The target center is canvasWidth - 0.525 * width. For a button 100 wide, the
                // center sits at canvasWidth - 52.5 and the right edge 2.5 inside the screen.
                challengeButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() - challengeButton.shape.size.width * 0.525f, challengeButton.shape.center.y));
            }
            else
            {
                if(!enmarcadoDesafio && !AG.EM().MM().menuShowingOrToCreate())
                {
                    // The in-memory flag stops the framing from repeating this session. The saved
                    // flag unlocks nextChallengeAvailable.
                    enmarcadoDesafio = true;
                    AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
                    challengeButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton)));
                }
                if(    isChallengeEnabled()
                        && isChallengeEnded()
                    )
                {
                    avisoChallenge.setIsHidden(false);
                }
                else
                {
                    avisoChallenge.setIsHidden(true);
                }

            }
        }
    }

    public void checkShowRemoveAdsButton()
    {
        if(QuavaNo.adsEnabled)
        {
            // Shown only once, while hidden. Nothing in this branch hides it again.
            if(     AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 5
                            && removeAdsButton.isHidden
                    )
            {
                removeAdsButton.setIsHidden(false);
                removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, removeAdsButton.shape.size.width * 0.525f, removeAdsButton.shape.center.y));
            }
        }
        else
        {
            if(!removeAdsButton.isHidden)
            {
                // A center at -width puts the whole button off the left edge. Hide is queued after
                // the slide, so it runs once the move is done.
                removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, - removeAdsButton.shape.size.width, removeAdsButton.shape.center.y));
                removeAdsButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            }
        }
    }

    public void checkBonificationsButtonStatus()
    {
        if(Bonifications.canEnableNewBonification())
        {
            // An existing selection is kept; a new one is made only when none exists.
            if(!Bonifications.hasSelectedBonificationsToImprove())
            {
                Bonifications.selectBonificationsToImprove();
            }

            botonBonificaciones.setColorAndObjective(AGColor.AGColorGreenLight);

            // The saved flag limits the tutorial framing to the first time ever, across sessions.
            if(!AGInformationManager.getBoolean("tutorial_bonifications", false))
            {
                AGInformationManager.saveBoolean("tutorial_bonifications", true);
                botonBonificaciones.enmarca();
            }
        }
        else
        {
            botonBonificaciones.setColorAndObjective(AGColor.AGColorWhite);
        }
    }

    public boolean haVistoMenuTecnologias = false;
    public void checkTechnologiesStatus()
    {
        // haVistoMenuTecnologias must already be true. Prestige must be above Prestige2, or level
        // at least 40. Once shown, this method never hides the button.
        if(haVistoMenuTecnologias && technologiesButton.getIsHidden()
                && AG.EM().AM().elementoEnmarcado == null
                && !AG.EM().MM().menuShowingOrToCreate()
                && initialTime >= 0.5f
                && (nivelActual.get() >= 40 || Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1)
                )
        {
            technologiesButton.setIsHidden(false);
            technologiesButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, technologiesButton.shape.size.width * 0.45f, technologiesButton.shape.center.y));

            if(!AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false))
            {
                AGInformationManager.saveBoolean("PrimeraMuestraTecnologias", true);
                technologiesButton.enmarca();
            }
        }
    }

    public void checkShowMapButton()
    {
        // The map unlocks from progress in World_00 only, whichever world is selected.
        if((Worlds.get(Worlds.Constants.World_00).worldMaxLevel() >= 30
                || Worlds.get(Worlds.Constants.World_00).actualLevel() >= 30)
                && mapButton.isHidden
                && AG.EM().AM().elementoEnmarcado == null
                && !AG.EM().MM().menuShowingOrToCreate()
                && initialTime >= 0.5f
                )
        {
            mapButton.setIsHidden(false);
            mapButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() - mapButton.shape.size.width * 0.525f, mapButton.shape.center.y));

            if(!AGInformationManager.getBoolean("tutorial_maps_button", false))
            {
                AGInformationManager.saveBoolean("tutorial_maps_button", true);
                mapButton.enmarca();
            }
        }
    }

    public float topSpace(float screenHeight)
    {
        // This is 1.5 times bottomSubMenuButtonsHeight. For a screen height of 1000, that gives
        // 73.5 * 1.5 = 110.25.
        return (screenHeight * 0.0735f) * 1.5f;
    }


    public AGButton technologiesButton, botonBonificaciones, removeAdsButton, mapButton, challengeButton;

    public AGIcon avisoChallenge;

    public AGButtonComposed doubleIncomeButtonDirect;
    public AGString doubleIncomeMiniString1, doubleIncomeMiniString2;

    public float bottomSubMenuButtonsHeight(float screenHeight)
    {
        return screenHeight * 0.0735f;
    }
    public void centerTextOfObtainAcumulatedStarsButton()
    {

    }


    /**
     * Existing children are deleted before the button is rebuilt, so repeated calls do not stack
     * duplicate bars, texts and icons.
     */
    public void changeDoubleIncomeButtonGUI()
    {
        if(doubleIncomeButtonDirect != null)
        {
            doubleIncomeButtonDirect.elements.deleteElements();
            doubleIncomeButtonDirect.initWithComposedTexture(Tx.textureMenuGreenButtonGradient, doubleIncomeButtonDirect.elements, doubleIncomeButtonDirect.shape.size.width, doubleIncomeButtonDirect.shape.size.height, AGColor.AGColorGrey ,    gameRatioCalculated);

            if(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get() > 0)
            {
                // The bar tracks acumulatedTime over a range of 0 to six times getSecondsToGive().
                AGProgressBar bar = (new AGProgressBar<>(AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x, doubleIncomeButtonDirect.shape.center.y), AG2DSize.AG2DSizeMake(doubleIncomeButtonDirect.shape.size.width, doubleIncomeButtonDirect.shape.size.height) , BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime , null , 0 , BoosterType.get(BoosterType.Constants.DoubleIncome).getSecondsToGive() * 6,    0));
                bar.initWithComposedTexture(Tx.textureMenuGreenButtonGradient, bar.elements, doubleIncomeButtonDirect.shape.size.width, doubleIncomeButtonDirect.shape.size.height, AGColor.AGColorWhite, gameRatioCalculated);
                bar.setCanTouch(false);
                doubleIncomeButtonDirect.addElement(bar);




                AGString doubleIncomeText = (new AGString(AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x, doubleIncomeButtonDirect.shape.center.y - 1), AG2DSize.AG2DSizeMake(doubleIncomeButtonDirect.shape.size.width * 0.58f, doubleIncomeButtonDirect.shape.size.height * 0.85f),  null));


                AGBasicStringNumber textNumber = (new AGBasicStringNumber<>(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime));
                textNumber.isTimeNumber = true;
                textNumber.letters = true;
                textNumber.minuteLetters = 1;
                textNumber.twoValues = true;
                doubleIncomeText.setBasicString(textNumber);





                doubleIncomeText.setTextSizeAndObjective(gameRatioCalculated * 0.75f);
                doubleIncomeButtonDirect.addElement(doubleIncomeText);

                // The black icon is offset by one ratio unit in x and minus one in y from the
                // second icon. Both get the same shift below, which keeps that offset.
                AGIcon buttonPlayIcon = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x + gameRatioCalculated * 1, doubleIncomeButtonDirect.shape.center.y - gameRatioCalculated * 1), gameRatioCalculated * 0.7f));
                buttonPlayIcon.setColorAndObjective(AGColor.AGColorBlack);
                doubleIncomeButtonDirect.addElement(buttonPlayIcon);

                AGIcon buttonPlayIcon2 = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x , doubleIncomeButtonDirect.shape.center.y), gameRatioCalculated * 0.7f));
                doubleIncomeButtonDirect.addElement(buttonPlayIcon2);




                // The icons move left by 21 ratio units plus half the text width, minus half an
                // icon width. The text moves right by 21 ratio units, which keeps the icons beside
                // the text's left side.
                buttonPlayIcon2.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f + buttonPlayIcon2.shape.size.width * 0.5f , 0);
                buttonPlayIcon.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f + buttonPlayIcon2.shape.size.width * 0.5f , 0);
                doubleIncomeText.moveCenterAndObjective(    gameRatioCalculated * 21, 0);


                if(doubleIncomeMiniString1 != null && doubleIncomeMiniString2 != null)
                {
                    // The mini strings are shown only while the booster has time left and are
                    // hidden in the else branch.
                    doubleIncomeMiniString1.setIsHidden(false);
                    doubleIncomeMiniString2.setIsHidden(false);

                }


            }
            else
            {
                AGString doubleIncomeText = (new AGString(AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x, doubleIncomeButtonDirect.shape.center.y), AG2DSize.AG2DSizeMake(doubleIncomeButtonDirect.shape.size.width * 0.58f, doubleIncomeButtonDirect.shape.size.height * 0.85f), AGBasicString.capitalize(AGLanguage.shared().get("booster")) ));
                doubleIncomeText.setTextSizeAndObjective(gameRatioCalculated * 0.75f);
                doubleIncomeButtonDirect.addElement(doubleIncomeText);

                AGIcon buttonPlayIcon = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x + gameRatioCalculated * 1, doubleIncomeButtonDirect.shape.center.y - gameRatioCalculated * 1), gameRatioCalculated * 0.7f));
                buttonPlayIcon.setColorAndObjective(AGColor.AGColorBlack);
                doubleIncomeButtonDirect.addElement(buttonPlayIcon);

                AGIcon buttonPlayIcon2 = (new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(doubleIncomeButtonDirect.shape.center.x , doubleIncomeButtonDirect.shape.center.y), gameRatioCalculated * 0.7f));
                doubleIncomeButtonDirect.addElement(buttonPlayIcon2);

                buttonPlayIcon2.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f   +  buttonPlayIcon2.shape.size.width * 0.5f, 0);
                buttonPlayIcon.moveCenterAndObjective(- gameRatioCalculated * 21 - doubleIncomeText.getWidth() * 0.5f + buttonPlayIcon2.shape.size.width * 0.5f , 0);
                doubleIncomeText.moveCenterAndObjective(    gameRatioCalculated * 21, 0);


                if(doubleIncomeMiniString1 != null && doubleIncomeMiniString2 != null)
                {
                    doubleIncomeMiniString1.setIsHidden(true);
                    doubleIncomeMiniString2.setIsHidden(true);

                }
            }
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // When the parent does not handle the key, the close-app menu opens, yet false is still
        // returned.
        boolean onBackPressed = super.onBackPressed();
        if(!onBackPressed)
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }
        return onBackPressed;
    }
}
