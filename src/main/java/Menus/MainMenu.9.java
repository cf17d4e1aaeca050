package Menus;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;
import AGButton.AGIcon;

import AGDrawableColorElements.AGDrawableSquare;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;
import AGEnumerations.AGObjectStoreType;

import AGGameStatistics.AGGameStatistics;

import AGLanguage.AGLanguage;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

import AGString.AGBasicString;
import AGViewElements.AGViewElement;
import AGViewElements.AGViewScrollingElement;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.GMGameStatistics;
import NorleTix.Prestige;
import NorleTix.Worlds;

public class MainMenu extends AGMainViewInterface
{
    public float timeTillNextRewardedBlock;
    
    public AGDrawableSquare gameArea;
    public float gameRatioCalculated;
    public AGGameArray blockArray;
    public double difficultEvolution;
    public int createdRows;
    public int lastRowCreatedBooster;
    public float limitIzquierdo;
    public float limitDerecho;
    public Cannon cannon;
    public long highScore;
    
    public void createNewRows(float yWhereCreate)
    {
        float baseBlockSize = standardBlockSize();
        float isize = Tx.burbujaAlien.original.size.width * baseBlockSize;
        float hsize = Tx.burbujaAlien.original.size.height * baseBlockSize * 1.8f;
        double difficultEvolution = this.difficultEvolution;
        this.createdRows++;
        int enemyCount = 4;
        if (createdRows > 12)
        {
            enemyCount = 3;
        }
        if (createdRows > 24)
        {
            enemyCount = 2;
        }
        int boosterRowInc = enemyCount + this.lastRowCreatedBooster;
        
        // difficultEvolution steps through fixed stages. 0 lays the opening grid and becomes 1; 1
        // adds a fixed row pair and becomes 2. While InitiatedGames is 2 or less, 2 and 2.5 use
        // the fixed coloured rows at the end and add 0.5 each (2 → 2.5 → 3). Otherwise the random
        // branch adds 2 per call. The local copy keeps the value from before any update, so each
        // branch sizes its values on the stage it entered with.
        if (difficultEvolution == 0)
        {
            this.difficultEvolution = 1;
            for (int y = 0; y < 2; y ++)
            {
                for (int x = 0; x < 7; x ++)
                {
                    // Column centres step by 4 × baseBlockSize + isize. With baseBlockSize 1 and
                    // isize 10, column 0 sits at limitIzquierdo + 11 and column 1 at
                    // limitIzquierdo + 25. This opening grid stacks downward from yWhereCreate;
                    // later batches stack upward from it.
                    Block auxArr = new Block(BlockType.getRandom(),
                                             AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) + (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate - (baseBlockSize *  6) - (y * 4.0f * baseBlockSize) - (hsize * 0.5f) - (hsize * y))),
                                             baseBlockSize,
                                             cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)),
                                             BlockColor.get(BlockColor.Constants.Red)
                                             );
                    if ((x == 0 && y == 0) || (x == 6 && y == 0))
                    {
                        auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                    }
                    blockArray.add(auxArr);
                    
                }
            }
        } else if (difficultEvolution == 1)
        {
            for (int y = 0; y < 2; y ++)
            {
                for (int x = 1; x < 6; x ++)
                {
                    // Example: piecesTouchValue 10 at stage 1 draws from 15 to 20, then × 1.2
                    // gives 18 to 24.
                    double blockValue = AGMath.rounddd(AGMath.randomd(cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  +  (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  *  (0.50f * difficultEvolution)), cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  +  (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red))  *  (1.0f * difficultEvolution))) * 1.2);
                    
                    Block auxArr = new Block(BlockType.getRandom(),
                    AG2DPoint.AG2DPointMake(((x * 4.0f * baseBlockSize) + (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize)), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                     baseBlockSize,
                                     blockValue,
                                     BlockColor.get(BlockColor.Constants.Red)
                                     );
                    
                    if (x == 5 && y == 0)
                    {
                        auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                    }
                    blockArray.add(auxArr);
                }
            }
            this.difficultEvolution = 2;
        } else if ((difficultEvolution != 2 && difficultEvolution != 2.5) || AGGameStatistics.get(AGGameStatistics.Constants.InitiatedGames).actualValue.get() > 2)
        {
            int calcTipoNivel = AGMath.random(0, 15);
            // Example: percentageReducedExtra 0.5 gives round(2) + 2 = 4; 0.25 gives 6. At 1.0 or
            // above the result is raised to the floor of 2.
            int maxBoostPerRow = (AGMath.roundd(1.0f / percentageReducedExtra));
            
            if (percentageReducedExtra < 1)
            {
                maxBoostPerRow += 2;
            }
            
            if (maxBoostPerRow < 2)
            {
                maxBoostPerRow = 2;
            }
            
            if (calcTipoNivel <= 6)//standard
            {
                // This counter covers every row of the batch, so the cap limits stars per call. A
                // block that passes both star checks counts twice toward it.
                int boostAddedThisRow = 0;
                
                for (int y = 0; y < 2; y ++)
                {
                    for (int x = 0; x < 7; x ++)
                    {
                        int tilt = AGMath.random(0, 10);
                        int tilt2 = AGMath.random(0, 10);
                        
                        // Sets how full the row is. Each cell is filled if tilt is at most 7 or 9,
                        // depending on tilt2. The light layout uses 6 or 8, so it places fewer
                        // blocks.
                        if (tilt <= (tilt2 <= 5 ? 7 : 9))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            double blockValue = AGMath.randomd(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.05f * difficultEvolution)), cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (1.00f * difficultEvolution)));
                            
                            Block auxArr = new Block(BlockType.getRandom(),
                            AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            int maxBoostAux = (maxBoostPerRow >= 3 ? 2 : 1);
                            
                            if (AGMath.random(0, 100) <= (22 * maxBoostAux) && boostAddedThisRow < maxBoostPerRow)
                            {
                                boostAddedThisRow ++;
                                
                                auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            
                            // y is never negative, so once the cap has room, every placed block
                            // here has a second, 90% chance at a star.
                            if (y >= 0 && boostAddedThisRow < maxBoostPerRow && AGMath.random(0, 100) <= 90)
                            {
                                boostAddedThisRow ++;
                                
                                auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            blockArray.add(auxArr);
                        }
                    }
                }
            } else if (calcTipoNivel > 6 && calcTipoNivel <= 12)//light
            {
                int boostAddedThisRow = 0;
                
                for (int y = 0; y < 2; y ++)
                {
                    for (int x = 0; x < 7; x ++)
                    {
                        int tilt = AGMath.random(0, 10);
                        int tilt2 = AGMath.random(0, 10);
                        
                        if (tilt <= (tilt2 <= 5 ? 6 : 8))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            double blockValue = AGMath.randomd(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.05f * difficultEvolution)), cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (1.00f * difficultEvolution)));
                            
                            Block auxArr = new Block(BlockType.getRandom(),
                                                     AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            int maxBoostAux = (maxBoostPerRow >= 3 ? 3 : 1);
                            
                            if (AGMath.random(0, 100) <= (18 * maxBoostAux) && boostAddedThisRow < maxBoostPerRow)
                            {
                                boostAddedThisRow ++;
                                
                                auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            
                            if (y >= 0 && boostAddedThisRow < maxBoostPerRow && AGMath.random(0, 100) <= 90)
                            {
                                boostAddedThisRow ++;
                                
                                auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            blockArray.add(auxArr);
                        }
                    }
                }
            } else//hard
            {
                // Picks which columns may hold blocks: 0 keeps 3–6, 1 keeps 0, 1, 5 and 6, and 2
                // keeps 0–3.
                int meOrOv = AGMath.random(0, 2);
                int boostAddedThisRow = 0;
                
                for (int y = 0; y < 3; y ++)
                {
                    for (int x = 0; x < 7; x ++)
                    {
                        int tilt = AGMath.random(0, 10);
                        int tilt2 = AGMath.random(0, 10);
                        
                        if (tilt <= (tilt2 <= 5 ? 6 : 8) && ((meOrOv == 0 && x >= 3) || (meOrOv == 1 && (x > 4 || x < 2)) || (meOrOv == 2 && x <= 3)))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            double blockValue = AGMath.randomd(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.05f * difficultEvolution)), cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (1.00f * difficultEvolution)));
                            
                            Block auxArr = new Block(BlockType.getRandom(),
                                                     AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            int maxBoostAux = (maxBoostPerRow >= 3 ? 2 : 1);
                            
                            if (AGMath.random(0, 100) <= (29 * maxBoostAux) && boostAddedThisRow < maxBoostPerRow)
                            {
                                boostAddedThisRow ++;
                                
                                auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            
                            // Unlike the standard and light layouts, this second chance applies
                            // only to rows 1 and 2.
                            if (y >= 1 && boostAddedThisRow < maxBoostPerRow && AGMath.random(0, 100) <= 90)
                            {
                                boostAddedThisRow ++;
                                
                                auxArr.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                            blockArray.add(auxArr);
                        }
                        
                        // Each layout leaves a column gap, and the big block goes in that gap on
                        // the middle row: column 1 for layout 0, column 3 for layout 1, column 5
                        // for layout 2.
                        if ((meOrOv == 0 && (x == 1 && y == 1)) || (meOrOv == 1 && (x == 3 && y == 1)) || (meOrOv == 2 && (x == 5 && y == 1)))
                        {
                            BlockColor colorSpec = BlockColor.getByNum(AGMath.random(0, BlockColor.limit - 1));
                            
                            // Only the second term is multiplied by 4.5. With base 10 and stage 3:
                            // 10 + 10 × 0.55 × 3 × 4.5 = 84.25, rounded to 84.
                            long blockValue = AGMath.roundl(cannon.piecesTouchValue(colorSpec)  +  (cannon.piecesTouchValue(colorSpec)  *  (0.55f * difficultEvolution)) * 4.5f);
                            
                            Block auxArr = new Block(BlockType.getRandom(),
                                                     AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                                                     baseBlockSize * 1.6f,
                                                     blockValue,
                                                     colorSpec
                                                     );
                            
                            auxArr.boosterType = (BoosterType.get(BoosterType.Constants.BigStar));
                            
                            // A rewarded block needs PlayedTime of at least twice the rewarded
                            // blocks made so far, and the timer at 1 or below. Setting the timer
                            // to 90 holds off the next one.
                            if (AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).actualValue.get() >= GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get() * 2 && this.timeTillNextRewardedBlock <= 1)
                            {
                                this.timeTillNextRewardedBlock = 90;
                                
                                // Both flags read the count before the increment below. Video
                                // blocks come at counts 4, 8, 12 and so on. The upgrade flag is
                                // set only for the very first rewarded block, when the count is 0.
                                boolean showVideoBlock = (AGMath.residuo(GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get(), (double)4) == 0 && GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get() > 1);
                                boolean calcDajjUpgrade = (!showVideoBlock && GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).actualValue.get() < 1);
                                
                                auxArr.convertToSpecialBlock(showVideoBlock ? (4 + AGMath.random(0, 1)) : AGMath.roundl((currentPriceForRegaloFlotaPantalla() * 2.0f)), calcDajjUpgrade, showVideoBlock);
                                
                                GMGameStatistics.get(GMGameStatistics.Constants.RewardedBlocksCreated).addValue(1);
                            }
                            
                            blockArray.add(auxArr);
                        }
                    }
                }
            }
            this.difficultEvolution += 2;
        } else
        {
            Prestige prestigeEnabled = Prestige.getEnabled();
            BlockColor colorSpec = BlockColor.get(BlockColor.Constants.Green);
            
            if (difficultEvolution == 2.5)
            {
                colorSpec = BlockColor.get(BlockColor.Constants.Blue);
            }
    
            for (int y = 0; y < 2; y ++)
            {
                for (int x = 0; x < 7; x ++)
                {
                    // At stage 2 the row pair is split: green in columns 0–3 and yellow in 4–6. At
                    // 2.5 every block is blue.
                    if (difficultEvolution == 2)
                    {
                        if (x <= 3)
                        {
                            colorSpec = BlockColor.get(BlockColor.Constants.Green);
                        } else {
                            colorSpec = BlockColor.get(BlockColor.Constants.Yellow);
                        }
                    }
    
                    Block block = new Block(BlockType.getRandom(),
                                             AG2DPoint.AG2DPointMake((x * 4.0f * baseBlockSize) +  (baseBlockSize *  6) + limitIzquierdo + (isize * 0.5f) + (x * isize), (yWhereCreate + (baseBlockSize *  (y + 1) * 4.0f) + hsize + (hsize * y))),
                             baseBlockSize,
                             cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) + (cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)) * 3),
                             colorSpec
                             );
        
                    if (difficultEvolution == 2)
                    {
                        if ((x == 0 && y == 0) || (x == 6 && y == 0))
                        {
                            block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                        }
                    }
    
                    // With a prestige enabled, stars form a checkerboard: even columns on row 0
                    // and odd columns on row 1. This is added on top of the stage-2 corner stars.
                    if (prestigeEnabled != null)
                    {
                        if (y == 0)
                        {
                            if (x % 2 == 0)
                            {
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                        } else {
                            if (x % 2 == 1)
                            {
                                block.boosterType = (BoosterType.get(BoosterType.Constants.Star));
                            }
                        }
                    }
                    
                    blockArray.add(block);
                }
            }
            this.difficultEvolution += 0.5;
        }
    }
    
    public void drawDirectionLine()
    {
        if (inGame() && cannon != null)
        {
            float vpseudoX = (gameRatioCalculated * 30.0f) * cannon.vxCentral;
            float vpseudoY = (gameRatioCalculated * 30.0f) * cannon.vyCentral;
            
            // The preview starts 1.25 cannon-base heights out from the cannon centre along the
            // aim, and draws 24 dots spaced 30 × gameRatioCalculated apart in aim units.
            float lastX = cannon.shape.center.x + ((cannon.vxCentral * cannon.baseCannon.shape.size.height) * 1.25f);
            float lastY = cannon.shape.center.y + ((cannon.vyCentral * cannon.baseCannon.shape.size.height) * 1.25f);
            
            int lineaPuntosTotalPuntos = 24;
            
            float sizePoint = (Tx.blockCircleWhite.original.size.width * 0.10f) * gameRatioCalculated;
            float diametro = (Tx.blockCircleWhite.original.size.width * (cannon.powerBallsEnabled() ? 0.35f : 0.25f)) * gameRatioCalculated;
    
            for (int point = 0; point < lineaPuntosTotalPuntos; point ++)
            {
                float cadx = lastX + (vpseudoX);
                float cady = lastY + (vpseudoY);
                float radio = (diametro * 0.5f);
                
                // The wall test uses the ball radius, not the dot size, so the dots bounce where
                // the ball would; with power balls the radius is larger.
                if (cadx - radio <= limitIzquierdo)//LINEA IZQUIERDA
                {
                    float cadx2 = (limitIzquierdo + radio);
                    
                    // vpseudoX is negative here, so this moves y back along the step to the point
                    // where the ball meets the wall. The x direction then flips for the steps that
                    // follow.
                    cady += ((cadx2 - cadx) / vpseudoX) * vpseudoY;
                    
                    cadx = cadx2;
                    
                    vpseudoX = -vpseudoX;
                }
                
                if (cadx + radio >= limitDerecho)//LINEA DERECHA
                {
                    float cadx2 = (limitDerecho - radio);//correcion
                    
                    // Mirror of the left wall: vpseudoX is positive, so y is pulled back to the
                    // point of contact before x flips.
                    cady -= ((cadx - cadx2) / vpseudoX) * vpseudoY;
                    
                    cadx = cadx2;
                    
                    vpseudoX = -vpseudoX;
                }
    
                AG.EM().TM().drawInCenterWithClipWithColor2(cadx, cady, sizePoint, sizePoint, Tx.blockCircleWhite, AGColor.AGColorTransparent50, AGRotation.AGRotation0, false, false);
                
                lastX = cadx;
                lastY = cady;
            }
        }
    }
    
    public void shareFinishedGame()
    {
        // Shares highScore, not the score of the game that just ended.
        AGEngineFunctions.shareContent(AGBasicString.format("%@: %ld!", AGLanguage.shared().get("beat_score"), highScore), "http://app-link.example/game");
    }
    
    
    //ELEMENTOS PARA LA BARRA AZUL
    public AGViewElement barraAzulCorte;
    public float widthBar;
    public AGIcon izquierdaAzul;
    public long breakedBlocksThisLevel, blocksToBreakUntilNextLevel;
    public float percentageReducedExtra;
    public void setPercentageLevelCompleted()
    {
        // Example: 25 of 100 blocks with widthBar 200 gives a bar 50 wide, centred at the left
        // icon edge + 25. The bar stays anchored at that edge as it grows.
        float calculatedSize = (AGMath.rounddf(breakedBlocksThisLevel) / AGMath.rounddf(blocksToBreakUntilNextLevel));
        
        barraAzulCorte.setCenterAndObjective((izquierdaAzul.getArea().X1() + ((widthBar * 0.5f) * calculatedSize)), barraAzulCorte.shape.center.y);
        
        barraAzulCorte.shape.size.width = (widthBar * calculatedSize);
    }
    
    public void addStarsToCurrency(long starsToAdd)
    {
        // Zero and negative amounts are ignored. Stars go into the currency of the currently
        // selected world.
        if (starsToAdd > 0)
        {
            AG.EM().MMC().currency(Worlds.selected.currencyType).addCurrencyPendingToAdd(starsToAdd, false, null, null);
        }
    }
    
    public AGComposedElement botoneraInferior;
    public AGViewScrollingElement barraMejorasUpgrades;
    public void createBarraMejorasUpgrades()
    {
        float space = bottomSpaceBetweenButtons();
        
        AG2DRect marginRect = AG2DRect.AG2DRectMake(space,
                                                    0,
                                                    space,
                                                    0);
        
        // The bar is centred horizontally on the canvas and sits just above the banner space, as
        // wide as the game area.
        barraMejorasUpgrades = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + (bottomButtonsHeight(gameArea.shape.size.width) * 0.5f)),
                                                          AG2DSize.AG2DSizeMake(gameArea.shape.size.width, bottomButtonsHeight(gameArea.shape.size.width)),
                                                          marginRect);
        barraMejorasUpgrades.showBase = true;
        
        AGColor colorScrollAux = AGColor.AGColorMake(72, 86, 104, 255);
        
        barraMejorasUpgrades.setColorAndObjective(colorScrollAux);
        
        botoneraInferior.addElement(barraMejorasUpgrades);
        
        AGArrayList<AGElement> elementsButtons = new AGArrayList<>();
        
        // Temporal upgrades that are not paid with rewarded videos
        for (int i = 0; i < BoosterType.limit; i++)
        {
            BoosterType booster = BoosterType.getByUpgradesMenuOrder(i);
            
            // The price is recalculated for every booster, including ones the check below then
            // skips.
            booster.calculateCurrentPrice(true);
            
            if (!booster.availableForUpgrade || !booster.isTemporal || booster.paymentType == AGObjectStoreType.RewardedVideo)
            {
                continue;
            }
            
            UpgradeEnumButton buttonCreated = null;
            
            buttonCreated = new UpgradeEnumButton(booster,
                                                  0,
                                                  false,
                                                  false,
                                                  true,
                                                  true,
                                                  false);
            
            float heightDesired = (barraMejorasUpgrades.shape.size.height - 8);
            
            // The ratio brings each button to 8 less than the bar height. Example: a 100-tall bar
            // and a 120-tall button give 92 / 120 ≈ 0.77.
            buttonCreated.setSizeAndObjective(heightDesired / buttonCreated.shape.size.height);
    
            elementsButtons.add(buttonCreated);
        }
    
        for (int i = 0; i < BoosterType.limit; i++)
        {
            BoosterType booster = BoosterType.getByUpgradesMenuOrder(i);
        
            booster.calculateCurrentPrice(true);
        
            //SI ES TEMPORAL, NO VALE MOSTRAR
            if (!booster.availableForUpgrade || booster.isTemporal || !booster.afterCannons || booster.prestigeLevelToUnlock > Prestige.prestigeLevel())
            {
                continue;
            }
        
            UpgradeEnumButton buttonCreated = null;
        
            buttonCreated = new UpgradeEnumButton(booster,
                                                  0,
                                                  false,
                                                  false,
                                                  true,
                                                  true,
                                                  false);
        
            float heightDesired = (barraMejorasUpgrades.shape.size.height - 8);
        
            buttonCreated.setSizeAndObjective(heightDesired / buttonCreated.shape.size.height);
        
            elementsButtons.add(buttonCreated);
        }
        
        barraMejorasUpgrades.addArray(elementsButtons, false, true, false, space);
    }
}
