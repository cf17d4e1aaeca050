package Menus;
import AGArraysManager.AGGameArray;

import QuavaNo.QuavaNo;

import AGBasics.AGNumber;

import AGButton.AGButtonComposed;
import AGButton.AGButton;

import AGDrawableColorElements.AGDrawableSquare;
import AGElement.AGElement;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;

import AGModifiers.AGAct;

import GameElements.Block;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.Cards;
import NorleTix.GMMenu;
import NorleTix.Prestige;

import EltaTia.ObjectStore;

public class MainMenu extends AGMainViewInterface
{
    public Cannon cannon;

    public AGGameArray blockArray;

    public AGDrawableSquare gameArea;

    public float initialTime;

    public AGButtonComposed buttonCards;

    public boolean initialTutorial;

    public float downAcceleration;
    public float limitSuperior;
    public float gameRatioCalculated;

    public boolean gamePaused;

    public float timeTillNextRewardedBlock;
    public float timeTillNextTreasuresButton;

    public AGButton oferta_epic;
    public AGButton oferta_gems1_cards3;
    public AGButton rouletteButton;

    public AGNumber<Long> nivelActual;

    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;

    public boolean mostradoSubMenuBoostersByVideo;

    public float timeTillNextGemsByVideo;

    public float timeThisGame;
    public float timeGiftBox;


    @Override
    public void Update()
    {
        // The base update runs before any of this menu's timers or targeting.
        super.Update();

        //Actualizar si en la oleada actual hay que hacer que las estrellas crezcan
        BoosterType.updateStarsFactory();

        // Both challenge timers start as null and are read here unconditionally, so they must hold
        // an AGNumber before the first Update.
        if(tiempoRestanteDesafio.get() > 0)
        {
            // The challenge countdowns use timeThisFrameNoModified, while the reward timers below
            // use timeThisFrame.
            tiempoRestanteDesafio.set(tiempoRestanteDesafio.get() - (float) AG.EM().FM().timeThisFrameNoModified);

            if(tiempoRestanteDesafio.get() <= 0)
            {
                // Clamping to 0 stops the countdown, so the end-of-challenge check runs on only
                // one frame. If another menu is showing on that frame, the results menu is never
                // opened by this code.
                tiempoRestanteDesafio.set((float)0);

                //Mostrar menú de fin de desafío
                if(AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioIniciado.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados), true);
                }
            }
        }

        if(tiempoHastaSiguienteDesafio.get() > 0)
        {
            tiempoHastaSiguienteDesafio.set((float) (tiempoHastaSiguienteDesafio.get() - AG.EM().FM().timeThisFrameNoModified));

            if(tiempoHastaSiguienteDesafio.get() <= 0)
            {
                tiempoHastaSiguienteDesafio.set((float)0);

                //Mostrar menú de tiempo restante hasta el desafío
                if(AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioNoActivable.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioPreviousStart), true);
                }
            }
        }

        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 10 && Prestige.prestigeLevel() >= 3)
        {
            //Storm
            if(AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(),3) == 0 && BoosterType.get(BoosterType.Constants.EnableStorm).refButtonLateral == null && BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton < 5 && BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() <= 0)
            {
                BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false,30);
                // The conditions above need this value below 5 before another lateral button can
                // be offered, so 120 spaces the offers apart.
                BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton = 120;
            }
        }

        //booster DoubleIncome
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 2)
        {
            AGElement refButtonLateralDoubleIncome = BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral;
        }

        //booster DoubleDMG
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 1 && AGMath.residuo((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() -2), 3) == 0 && BoosterType.get(BoosterType.Constants.DoublePower).refButtonLateral == null && BoosterType.get(BoosterType.Constants.DoublePower).timeToRecreateLateralButton < 5 && BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() <= 0)
        {
            BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false,30);
            BoosterType.get(BoosterType.Constants.DoublePower).timeToRecreateLateralButton = 120;
        }

        //booster DoubleSpeed
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 1 && AGMath.residuo((AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() -3), 3) == 0 && BoosterType.get(BoosterType.Constants.DoubleSpeed).refButtonLateral == null && BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton < 5 && BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() <= 0)
        {
            BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false, 30);
            BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton = 120;
        }

        //MARK:Actualiza el botón de regalar gemas por ver un vídeo
        if(timeTillNextGemsByVideo > 0)
        {
            timeTillNextGemsByVideo -= AG.EM().FM().timeThisFrame;
            if(timeTillNextGemsByVideo < 0)
                timeTillNextGemsByVideo = 0;
        }

        //MARK:Actualiza el tiempo hasta el siguiente bloque de recompensa por ver un vídeo
        if(timeTillNextRewardedBlock > 0)
        {
            timeTillNextRewardedBlock -= AG.EM().FM().timeThisFrame;
            if(timeTillNextRewardedBlock < 0)
                timeTillNextRewardedBlock = 0;
        }

        //MARK:Actualiza el botón de regalar cofres por ver un vídeo
        if(timeTillNextTreasuresButton > 0)
        {
            timeTillNextTreasuresButton -= AG.EM().FM().timeThisFrame;
            if(timeTillNextTreasuresButton < 0)
                timeTillNextTreasuresButton = 0;
        }

        //Campaña publicitaria
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() > 1 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(), 6) == 0 && timeTillNextGemsByVideo <= 0 && BoosterType.get(BoosterType.Constants.GemsByVideo).refButtonLateral == null)
        {
            // The timer is set before the button is created. Together with the null check on the
            // button, this allows at most one offer per 180 units of frame time.
            timeTillNextGemsByVideo = 180;
            BoosterType.get(BoosterType.Constants.GemsByVideo).createLateralButton(true,30);
        }

        //Mostrar ruleta en caja central
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 3 && this.rouletteButton.getIsHidden())
        {
            // Checking that the button is hidden makes the reveal run once. The target x is 52.5%
            // of the button's own width: 105 for a width of 200. The y stays the same.
            this.rouletteButton.setIsHidden(false);
            this.rouletteButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.rouletteButton.shape.size.width * 0.525f, this.rouletteButton.shape.center.y));
        }

        //Ocultar tras primera compra el boton oferta_gems1_cards3
        if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter > 0 && !this.oferta_gems1_cards3.getIsHidden())
        {
            // After the first Gems1 purchase this offer stays hidden; nothing here shows it again.
            this.oferta_gems1_cards3.setIsHidden(true);
        }

        //Mostrar el botón oferta epic si el tiempo jugado es al menos 7 y aún no se ha comprado el pack de epics
        if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= 7 && this.oferta_epic.getIsHidden() && ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter <= 0)
        {
            // The show condition needs Gems4 unbought and the hide condition needs it bought, so
            // both can never fire in the same frame.
            this.oferta_epic.setIsHidden(false);
            this.oferta_epic.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.oferta_epic.shape.size.width * 0.525f, this.oferta_epic.shape.center.y));
        }

        //Ocultar tras primera compra el boton oferta epics
        if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter > 0 && !this.oferta_epic.getIsHidden())
        {
            this.oferta_epic.setIsHidden(true);
        }

        // Temporary boosters are updated on every frame, even outside a game.
        BoosterType.updateTemporalBoosters((float) AG.EM().FM().timeThisFrame, true);

        // Everything below runs only during a game.
        if(inGame())
        {
            //Tiempo que se lleva en partida
            this.initialTime += AG.EM().FM().timeThisFrame;

            checkTechnologiesStatus();

            checkShowChallengeButton();

            checkShowRemoveAdsButton();

            checkShowMapButton();

            //MARK:Actualiza el botón de regalar cofres por ver un vídeo
            if(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() > 1 && AGMath.residuo(AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get(), 2)==0 && timeTillNextTreasuresButton <= 1)
                timeTillNextTreasuresButton = 90;

            //Actualizar el tiempo en el que se creará la nueva caja. Actualiza el botón de regalo por ver un vídeo
            if(timeGiftBox > 0)
            {
                // A larger GiftBoxTime multiplier drains the wait faster. A wait that starts at 0
                // or below never counts down, so no box is ever created.
                timeGiftBox -= AG.EM().FM().timeThisFrame * Cards.get(Cards.Constants.GiftBoxTime).getPercentageMultiplier();
                if(timeGiftBox <= 0)
                {
                    // The wait is reset before the box is created, so the next cycle has already
                    // started. A draw of 85 becomes 145 when free videos are available.
                    timeGiftBox = AGMath.random(70,100);
                    //Si hay vídeos gratuitos para ver esperar antes de crearla
                    if(QuavaNo.haveFreeVideos())
                        timeGiftBox += 60;
                    creaRegaloFlotaPantalla();
                }
            }

            // The tutorial flag is kept only in this instance, so the tutorial is created on the
            // first in-game frame of each MainMenu.
            if(!this.initialTutorial)
            {
                this.initialTutorial = true;
                createTutorial();
            }

            //Mostrar una sola vez el submenú de cartas a partir del nivel 10
            if(!mostradoSubMenuBoostersByVideo)
            {
                // The flag is stored both in memory and under "MostradoSubmenuCards_2", so the
                // submenu is shown once. It also waits until no menu is showing or pending.
                if(nivelActual.get() >= 10 && !AG.EM().MM().menuShowingOrToCreate())
                {
                    // The game is paused while the cards button is highlighted.
                    this.gamePaused = true;
                    this.buttonCards.applyColorAndObjectiveValue(0.75f);
                    this.buttonCards.setCanTouch(true);
                    this.mostradoSubMenuBoostersByVideo = true;
                    AGInformationManager.saveBoolean("MostradoSubmenuCards_2", true);
                    this.buttonCards.enmarca();
                }
            }

            this.timeThisGame += AG.EM().FM().timeThisFrame;

            // Both extremes start from the first block, so all targeting and row creation is
            // skipped while blockArray is empty.
            if(blockArray.size() > 0)
            {
                AGElement blockHightMax = blockArray.get(0);
                AGElement blockHightMin = blockArray.get(0);

                //Reinicia los objetivos de disparo de todos los cañones
                int i;
                // -1 in both coordinates marks a cannon with no target. A colour cannon keeps that
                // mark when no block of its colour has its bottom edge below limitSuperior.
                for(i = 0 ; i < AutoCannon.limit ; i++)
                {
                    AutoCannon.getByNum(i).xObjectiveBlock = -1;
                    AutoCannon.getByNum(i).yObjectiveBlock = -1;
                }
                cannon.xObjectiveBlock = -1;
                cannon.yObjectiveBlock = -1;

                for(i = 0 ; i < blockArray.size() ; i++)
                {
                    // Every element of blockArray must be a Block, or this cast throws.
                    Block bloque = (Block) blockArray.get(i);
                    if(bloque.shape.center.y > blockHightMax.shape.center.y)
                        blockHightMax = bloque;
                    if(bloque.shape.center.y < blockHightMin.shape.center.y)
                        blockHightMin = bloque;

                    // A block counts only once its bottom edge is below limitSuperior. With center
                    // 520, height 40 and limitSuperior 510, the bottom is 500, so it counts.
                    if(bloque.shape.center.y - bloque.shape.size.height * 0.5f < limitSuperior)
                    {
                        int blockYAbovePoints = (bloque.shape.center.y < limitSuperior ? -1 : (bloque.shape.center.y == limitSuperior ? 0 : +1));

                        // Each colour has one guiding cannon. It targets the lowest eligible block
                        // of that colour, and breaks ties by distance to its base only when
                        // upgraded.
                        AutoCannon autoGuideCannon = AutoCannon.getByBlockColor(bloque.blockColor.value);

                        //Determinar el bloque al que disparará el autocañón de este color
                        if(autoGuideCannon.xObjectiveBlock == -1 && autoGuideCannon.yObjectiveBlock == -1)
                        {
                            //Si no hay objetivo establecerlo como el bloque actual
                            autoGuideCannon.xObjectiveBlock = bloque.shape.center.x;
                            autoGuideCannon.yObjectiveBlock = bloque.shape.center.y;
                        }
                        else if(bloque.shape.center.y < autoGuideCannon.yObjectiveBlock)
                        {
                            //Si el bloque está más abajo de objetivo actual
                            // establecerlo como nuevo objetivo
                            autoGuideCannon.xObjectiveBlock = bloque.shape.center.x;
                            autoGuideCannon.yObjectiveBlock = bloque.shape.center.y;
                        }
                        else if(bloque.shape.center.y == autoGuideCannon.yObjectiveBlock)
                        {
                            //Si el bloque está en la misma Y pero más cerca del cañón, cambiar el objetivo
                            if(autoGuideCannon.levelUpgrade.get() > 0)
                            {
                                float hipotenusa = AG2DPoint.getDistanceBetweenPoints(bloque.shape.center, autoGuideCannon.baseCannon.shape.center);

                                float hipotenusa_1 = AG2DPoint.distanceBetweenPointsFloats(autoGuideCannon.xObjectiveBlock, autoGuideCannon.yObjectiveBlock, autoGuideCannon.baseCannon.shape.center.x, autoGuideCannon.baseCannon.shape.center.y);

                                if(hipotenusa < hipotenusa_1)
                                {
                                    autoGuideCannon.xObjectiveBlock = bloque.shape.center.x;
                                    autoGuideCannon.yObjectiveBlock = bloque.shape.center.y;
                                }
                            }
                        }
                    }
                }

                //Los railgun mejorados apuntan al bloque más bajo
                if((AutoCannon.get(AutoCannon.Constants.RailGunDerecha).levelUpgrade.get() > 0))
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).xObjectiveBlock = blockHightMin.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).yObjectiveBlock = blockHightMin.shape.center.y;
                }

                if((AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).levelUpgrade.get() > 0))
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).xObjectiveBlock = blockHightMin.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).yObjectiveBlock = blockHightMin.shape.center.y;
                }

                //Actualizar punto de objetivo para los cañones todos de un tipo que apuntan al mismo lugar
                for(i = AutoCannon.Constants.RedOrb.value ; i < AutoCannon.Constants.RedOrb.value +4 ; i++)
                {
                    // This local hides the field cannon; outside the loops, cannon again means the
                    // player's cannon, which always aims at the lowest block.
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                for(i = AutoCannon.Constants.RedMachineGun.value ; i < AutoCannon.Constants.RedMachineGun.value +4 ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                for(i = AutoCannon.Constants.RedMissileLauncher.value ; i < AutoCannon.Constants.RedMissileLauncher.value +4 ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                for(i = AutoCannon.Constants.RedPlane.value ; i < AutoCannon.Constants.RedPlane.value +4 ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    cannon.xObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).xObjectiveBlock;
                    cannon.yObjectiveBlock = AutoCannon.getByBlockColor(cannon.blockColor.value).yObjectiveBlock;
                }

                //Establecer como objetivo al bloque más bajo único del juego todos los multicolor
                cannon.xObjectiveBlock = blockHightMin.shape.center.x;
                cannon.yObjectiveBlock = blockHightMin.shape.center.y;

                //Cañones multicolores
                for(i = 0 ; i < AutoCannon.limit ; i++)
                {
                    AutoCannon cannon = AutoCannon.getByNum(i);
                    // This loop runs last, so multicolour cannons override any colour target
                    // copied above.
                    if(cannon.levelUpgrade.get() > 0 && cannon.isMulticolor)
                    {
                        cannon.xObjectiveBlock = blockHightMin.shape.center.x;
                        cannon.yObjectiveBlock = blockHightMin.shape.center.y;
                    }
                }

                // The ratio cancels in every threshold below, since 150 * gameRatioCalculated *
                // cuadriculaCannonWidth equals 150/680 of the game area height; with a height of
                // 1360 each threshold unit is 2, so 150 becomes 300.
                float cuadriculaCannonWidth = this.gameArea.shape.size.height / this.gameRatioCalculated / 680;

                //MARK:Condiciones para crear filas de bloques
                if(blockHightMax.shape.center.y < this.limitSuperior+(150*this.gameRatioCalculated*cuadriculaCannonWidth))
                {
                    // New rows are created only once the highest block has dropped below
                    // limitSuperior plus 150/680 of the area height.
                    createNewRows(blockHightMax.shape.center.y);
                }

                //Aceleración de bajada según la altura del bloque más bajo
                if(blockHightMin.shape.center.y > this.limitSuperior-(100*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 12;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(100*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(145*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 11;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(145*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(170*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 10;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(170*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(200*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 8.50f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(200*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(230*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 6.95f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(230*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(260*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 5.95f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(260*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(300*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 4.90f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(300*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(340*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 3.90f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(340*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(380*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 2.75f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(380*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(410*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 1.75f;
                else if(blockHightMin.shape.center.y <= this.limitSuperior-(410*this.gameRatioCalculated*cuadriculaCannonWidth) && blockHightMin.shape.center.y >= this.limitSuperior-(430*this.gameRatioCalculated*cuadriculaCannonWidth))
                    downAcceleration = 0.80f;
                else
                    downAcceleration = 0;
                // The band above is picked from how far the lowest block sits below limitSuperior,
                // in 680ths of the area height: under 100 gives 12, then 11, 10, 8.5 and so on
                // down to 0.80 between 410 and 430, and 0 beyond that. A block exactly on a shared
                // edge takes the earlier, faster band. Every band is then scaled by 1.175, so 12
                // becomes 14.1 and 0.80 becomes 0.94.
                downAcceleration *= 1.175f;
            }

            // The auto cannons are updated after targeting, so they use this frame's targets.
            AutoCannon.updateAutoCannons((float) AG.EM().FM().timeThisFrame);

            Prestige.updatePrestige((float) AG.EM().FM().timeThisFrame);

            for(int i = 0 ; i < BoosterType.limit ; i++)
                BoosterType.getByNum(i).updateStats((float) AG.EM().FM().timeThisFrame);
        }
    }
}
