/*
 * Builds and runs one falling alien target. The constructor composes it from a crystal-sphere
 * icon, a tentacle icon tinted with the block colour and a set of eye icons chosen by block type.
 * In game, update moves it down and sways it sideways between bounds, and reverses vx at each
 * bound. collision and explosion deduct bubble power, add to the score and update level progress
 * in the MainMenu.ref singleton. convertToSpecialBlock attaches a reward panel whose button grants
 * currency and then runs the ConvertBlockToNormal objective. update's countdown and
 * removeSpecialBlock hide that panel again.
 */
package GameElements;

import QuavaNo.QuavaNo;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGObjectStoreType;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import BraraTec.BraraTec;

import AGParticle.AGParticleExplosion;

import AGString.AGBasicString;
import AGString.AGString;

import ElveVik.Tx;

import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.GMObjective;
import NorleTix.GMSound;
import NorleTix.Worlds;

import EltaTia.ObjectStore;

import Menus.MainMenu;

/**
 * Shares game state through MainMenu.ref: score, cannon colours, level counters,
 * gameRatioCalculated (used as a scale for every in-game distance) and downAcceleration.
 */
public class Block extends AGComposedElement
{
    /**
     * Start value of the reward countdown. Once the countdown has gone below half of this (2.25
     * s), update keeps it running wherever the block is.
     */
    public final static float secondsShowRewardedBlock = 4.5f;
    /**
     * Tint of the circle drawn behind the reward timer in draw.
     */
    public static AGColor redTimer = AGColor.AGColorMake(255.0f, 129.0f, 154.0f, 255.0f);

    public BlockType blockType;
    public BlockColor blockColor;
    /**
     * Kept so copy can rebuild a block with its starting strength.
     */
    public double touchesValueInitial;
    /**
     * Lowered by collision and printed by drawText. The block explodes once it drops below 1.
     */
    public double touchesValue;

    /**
     * The Null constant means no booster. Otherwise draw shows its texture above the sphere, and
     * explosion applies its effect.
     */
    public BoosterType boosterType;
    /**
     * Horizontal speed factor whose sign gives the direction. update flips the sign at either sway
     * bound.
     */
    public float vx;

    /**
     * Left limit of the sway band, captured from the starting centre. The right limit is 120
     * scaled units further.
     */
    public float originalX;
    public boolean isBoss;
    /**
     * Stays 1 until draw first shows a star booster, which is when ObjectStore fills it and the
     * matching texture and colour. explosion passes it to applyEffect.
     */
    public int starsValueMultiplier;
    public AG2DRectTexture starTextureFinal;
    public AGColor starColor;

    /**
     * While true, the block takes no damage, shows no touch number, and counts down
     * timeTillEndReward.
     */
    public boolean haveRewardByVideo;
    public float timeTillEndReward;
    /**
     * The reward panel added by convertToSpecialBlock, kept so removeSpecialBlock can hide it.
     */
    public AGElement refButtonByVideo;

    /**
     * Kept as a field because draw and drawText place the booster and the number using its height.
     */
    public AGIcon esferaCristal;

    public Block(BlockType blockType, AG2DPoint center, float ratio, double touchesValue, BlockColor blockColor)
    {
        super(blockType.base, center, ratio);
        // Touch stays off for a normal block. convertToSpecialBlock turns it on so the reward
        // button can be pressed.
        this.setCanTouch(false);
        this.blockType = blockType;
        this.blockColor = blockColor;
        this.setColorAndObjective(this.blockColor.color);
        // Collision geometry comes from the block type, not from the texture.
        this.shape.collisionShape = this.blockType.collisionShape;
        this.touchesValueInitial = touchesValue;
        this.touchesValue = this.touchesValueInitial;

        this.boosterType = BoosterType.get(BoosterType.Constants.Null);
        this.vx = 2.0f;
        // The block's own starting centre becomes the left sway limit, so update clamps the left
        // edge to this x.
        this.originalX = this.shape.center.x;
        this.isBoss = false;
        this.starsValueMultiplier = 1;
        this.starTextureFinal = null;
        this.starColor = AGColor.AGColorWhite;

        this.haveRewardByVideo = false;
        this.timeTillEndReward = 0.0f;
        this.refButtonByVideo = null;


        // One offset reused in two places: the sphere is raised by y, and the single Alien1 eye is
        // lowered by y.
        float y = (2.0f * ratio);
        // crystal sphere
        this.esferaCristal = new AGIcon(Tx.burbujaAlien, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + y), ratio);
        this.addElement(this.esferaCristal);


        // tentacles, tinted with the block colour
        AGIcon tentaculos = new AGIcon(Tx.tentaculosAlien, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - 22.0f * ratio), ratio);
        // Tentacles take the same colour as the block, so a bubble's colour match is visible on
        // them.
        tentaculos.setColorAndObjective(this.blockColor.color);
        this.addElement(tentaculos);


        // eyes depending on the alien type
        if (this.blockType.value == BlockType.Constants.Alien1.value)
        {
            this.addElement(new AGIcon(Tx.ojoBlancoAlien1, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - y), ratio));
        }
        if (this.blockType.value == BlockType.Constants.Alien2.value)
        {
            this.addElement(new AGIcon(Tx.ojoBlancoAlien2, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + 3.5f * ratio), ratio));
            this.addElement(new AGIcon(Tx.ojoBlancoAlien2, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - 5.5f * ratio), ratio));
        }
        if (this.blockType.value == BlockType.Constants.Alien3.value)
        {

            float z = 5.0f * ratio;
            this.addElement(new AGIcon(Tx.ojoBlancoAlien3, AG2DPoint.AG2DPointMake(this.shape.center.x + 7.0f * ratio, this.shape.center.y - z), ratio));
            this.addElement(new AGIcon(Tx.ojoBlancoAlien3, AG2DPoint.AG2DPointMake(this.shape.center.x - z, this.shape.center.y - z), ratio));
            this.addElement(new AGIcon(Tx.ojoBlancoAlien3, AG2DPoint.AG2DPointMake(this.shape.center.x + 1.0f * ratio, this.shape.center.y + 3.0f * ratio), ratio));
        }
        if (this.blockType.value == BlockType.Constants.Alien4.value)
        {
            // The four eyes sit at the corners of a square of half-side d around (c, -c). With
            // ratio 1 they land at (5.5, -5.5), (-2.5, -5.5), (5.5, 2.5) and (-2.5, 2.5) from the
            // centre.
            float c = 1.5f * ratio;
            float d = 4.0f * ratio;
            this.addElement(new AGIcon(Tx.ojoBlancoAlien4, AG2DPoint.AG2DPointMake(this.shape.center.x + c + d, this.shape.center.y - c - d), ratio));
            this.addElement(new AGIcon(Tx.ojoBlancoAlien4, AG2DPoint.AG2DPointMake(this.shape.center.x + c - d, this.shape.center.y - c - d), ratio));
            this.addElement(new AGIcon(Tx.ojoBlancoAlien4, AG2DPoint.AG2DPointMake(this.shape.center.x + c + d, this.shape.center.y - c + d), ratio));
            this.addElement(new AGIcon(Tx.ojoBlancoAlien4, AG2DPoint.AG2DPointMake(this.shape.center.x + c - d, this.shape.center.y - c + d), ratio));
        }
    }

    @Override
    public void release()
    {
        // Drops references held by this block before the base class releases its children.
        this.blockType = null;
        this.blockColor = null;
        this.boosterType = null;
        this.refButtonByVideo = null;
        super.release();
    }

    @Override
    public Block copy()
    {
        // Built from touchesValueInitial, so the copy starts at full strength whatever damage this
        // block has taken.
        Block copy = new Block(this.blockType, this.shape.center.copy(), this.shape.size.ratio, this.touchesValueInitial, this.blockColor);
        copy.init(this);
        return copy;
    }

    public void init(Block bloque)
    {
        // On top of the base state, only boosterType and vx are carried over. Reward state, isBoss
        // and star choice are left at constructor values.
        super.init(bloque);
        this.boosterType = bloque.boosterType;
        this.vx = bloque.vx;
    }

    @Override
    public void update(double dt)
    {
        super.update(dt);
        // Movement and the reward countdown only advance while a game is running. Outside it, only
        // the base update runs.
        if (MainMenu.ref.inGame())
        {
            // the reward countdown only runs once the block is high enough or half of the time has passed
            if (this.haveRewardByVideo && (this.shape.center.y - this.shape.size.height * 0.5f < MainMenu.ref.gameArea.shape.center.y - MainMenu.ref.gameRatioCalculated * 50.0f || this.timeTillEndReward < Block.secondsShowRewardedBlock / 2.0f))
            {
                // The > 0 guard makes removeSpecialBlock run only on the tick that crosses zero.
                // For example, 0.01 s left with dt 0.016 gives -0.006 and triggers removal.
                if (this.timeTillEndReward > 0.0f)
                {
                    this.timeTillEndReward -= dt;
                    if (this.timeTillEndReward < 0.0f)
                    {
                        this.removeSpecialBlock();
                    }
                }
            }
            // With ratio 1, dt 0.016 and vx 2, the block moves 0.64 sideways and
            // 0.32·downAcceleration down in one tick.
            this.moveCenterAndObjective(this.vx * MainMenu.ref.gameRatioCalculated * 20.0f * (float) dt, -20.0f * MainMenu.ref.gameRatioCalculated * (float) dt * MainMenu.ref.downAcceleration);
            if (this.shape.center.x - this.shape.size.width * 0.5f <= this.originalX)
            {
                // Snaps the left edge back onto originalX before reversing, so the block never
                // drifts past the bound by a frame's movement.
                this.setCenterAndObjective(this.originalX + this.shape.size.width * 0.5f, this.shape.center.y);
                this.vx = -this.vx;
            }
            // The right edge may reach originalX + 120·ratio. It is clamped there the same way and
            // vx reverses.
            if (this.shape.center.x + this.shape.size.width * 0.5f >= this.originalX + 120.0f * MainMenu.ref.gameRatioCalculated)
            {
                this.setCenterAndObjective(this.originalX + 120.0f * MainMenu.ref.gameRatioCalculated - this.shape.size.width * 0.5f, this.shape.center.y);
                this.vx = -this.vx;
            }
        }
    }

    @Override
    public void draw()
    {
        // Nothing, including booster and timer, is drawn until the bottom edge is below the canvas
        // height.
        if (this.isInScreen())
        {
            super.draw();
            if (this.boosterType.value != BoosterType.Constants.Null.value)
            {
                if (this.boosterType.value == BoosterType.Constants.Star.value || this.boosterType.value == BoosterType.Constants.BigStar.value)
                {
                    // The multiplier is chosen lazily on first draw and then fixed for the block's
                    // life.
                    if (this.starTextureFinal == null)
                    {
                        this.starsValueMultiplier = ObjectStore.getStarMultiplierValue();
                        this.starTextureFinal = Tx.starTextureByValue(this.starsValueMultiplier);
                        this.starColor = Tx.starTextureColorByValue(this.starsValueMultiplier);
                    }
                    //dibujo el booster de estrella
                    float boosterSize;
                    // Scales the texture so its longer side equals 16·ratio. A 32×20 texture with
                    // ratio 1 gives 0.5 and is drawn 16×10.
                    boosterSize = (this.shape.size.ratio * 16.0f) / AGMath.maxFloat(this.starTextureFinal.original.size.width, this.starTextureFinal.original.size.height);
                    // Raised by half the sphere's height plus 0.58 of the drawn booster height, so
                    // the booster sits over the sphere.
                    AG.EM().TM().drawInCenterWithClipWithColor1(this.shape.center.x, this.shape.center.y + this.esferaCristal.shape.size.height * 0.5f + this.starTextureFinal.original.size.height * boosterSize * 0.58f, this.starTextureFinal.original.size.width * boosterSize, this.starTextureFinal.original.size.height * boosterSize, this.starTextureFinal, this.starColor, AGRotation.AGRotation0);
                }
                else
                {
                    float boosterSize = (this.shape.size.ratio * 16.0f) / AGMath.maxFloat(this.boosterType.texture.original.size.width, this.boosterType.texture.original.size.height);
                    AG.EM().TM().drawInCenterWithClip(this.shape.center.x, this.shape.center.y + this.esferaCristal.shape.size.height * 0.5f + this.boosterType.texture.original.size.height * boosterSize * 0.58f,this.boosterType.texture.original.size.width * boosterSize, this.boosterType.texture.original.size.height * boosterSize, this.boosterType.texture);
                }
            }

            //CIRCULOS BLANCOS
            if (this.haveRewardByVideo && this.timeTillEndReward > 0.0f)
            {
                //fondo del recuadro donde metemos el temporizador: 32
                AG.EM().TM().drawInCenterWithClipWithColor1(this.shape.center.x - 80.0f * MainMenu.ref.gameRatioCalculated, this.shape.center.y + 114.0f * MainMenu.ref.gameRatioCalculated, 32.0f * MainMenu.ref.gameRatioCalculated, 32.0f * MainMenu.ref.gameRatioCalculated, Tx.blockCircleWhite, Block.redTimer, AGRotation.AGRotation0);
                //el temporizador: 14
                AG.EM().TM().drawEllipseTubularWithTexture(this.shape.center.x - 80.0f * MainMenu.ref.gameRatioCalculated, this.shape.center.y + 114.0f * MainMenu.ref.gameRatioCalculated, 14.0f * MainMenu.ref.gameRatioCalculated, 14.0f * MainMenu.ref.gameRatioCalculated, 7.0f * MainMenu.ref.gameRatioCalculated, AGColor.AGColorWhite, AGColor.AGColorWhite, 360.0f - this.timeTillEndReward * 80.0f, 90.0f, 48, Tx.blockSquareWhiteInside, false, false);
            }
        }
    }

    @Override
    public void drawText()
    {
        super.drawText();
        // The touch number shows only on plain blocks: no reward, strength above zero, no booster
        // and not a boss.
        if (this.isInScreen() && !this.haveRewardByVideo && this.touchesValue > 0.0 && this.boosterType.value == BoosterType.Constants.Null.value && !this.isBoss)
        {
            AG.EM().DM().drawWithTexture(AG.EM().FONT().fontTexture);
            AG.EM().FONT().textColor.set(AGColor.AGColorWhite);
            AG.EM().FONT().textSize = this.shape.size.ratio * 0.4f;
            // The value is split into a reduced number and a suffix letter. The number is printed
            // with no decimals, followed by the letter.
            double number = AGMath.reduceByLetterNumber(touchesValue);
            String letter = AGMath.reduceByLetterLetter(touchesValue);
            AG.EM().FONT().drawTextAtPoint1(AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float)number, 0), letter), this.shape.center.x - this.shape.size.ratio * 0.55f, this.shape.center.y + this.esferaCristal.shape.size.height * 0.675f, AGStringAlign.Center);
        }
    }

    @Override
    public boolean isInScreen()
    {
        // Only the bottom edge is tested against the canvas height, so a block counts as on screen
        // from the moment it enters at the top.
        return this.shape.center.y - this.shape.size.height * 0.5f < AG.EM().SCM().canvasHeight();
    }

    public void collision(final Bubble bubble)
    {

        // A wrong-coloured, non-multicolour bubble does no damage. Instead the cannon that fired
        // it takes this block's colour, if its index is valid (0 or more).
        if (bubble.blockColor.value != this.blockColor.value && !bubble.isMulticolor)
        {
            if (bubble.shootedCannon >= 0)
            {
                MainMenu.ref.cannon.blockColorCannon[bubble.shootedCannon] = this.blockColor;
            }
        }
        else
        {
            // A block showing a reward ignores hits entirely, so it can't be destroyed before the
            // panel is dismissed.
            if (!this.haveRewardByVideo)
            {
                // With strength 3 and bubble power 2.5, touchesValue becomes 0.5 and the score
                // gains 2.5. Because 0.5 < 1, the block explodes.
                this.touchesValue -= bubble.power;
                MainMenu.ref.score.set(AGMath.rounddd(MainMenu.ref.score.get().doubleValue() + bubble.power));
                if (this.touchesValue < 1.0f)
                {
                    this.explosion(true);
                }
            }
        }
        
    }

    public void explosion(boolean appliesBooster)
    {
        // The eliminat flag makes explosion run once. Later calls neither count another broken
        // block nor replay effects.
        if (!this.eliminat)
        {
            MainMenu.ref.setPercentageLevelUserTopCompleted(1);
            ++MainMenu.ref.breakedBlocksThisLevel;
            MainMenu.ref.setPercentageLevelCompleted();
            // Breaking the block that reaches blocksToBreakUntilNextLevel starts the next level
            // here, before eliminat is set.
            if (MainMenu.ref.breakedBlocksThisLevel >= MainMenu.ref.blocksToBreakUntilNextLevel)
            {
                MainMenu.ref.nextLevel();
            }
            this.eliminat = true;
            // Callers pass false to remove the block without firing its booster. collision always
            // passes true.
            if (appliesBooster)
            {
                this.boosterType.applyEffect(this.shape.center.x, this.shape.center.y, this.starsValueMultiplier);
            }
            // ANIMACION PARTICULAS
            for (int i = 0; i < 5; i++)
            {
                AGParticleExplosion particula = new AGParticleExplosion(this.shape.center.copy(), Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AGMath.random(-200.0f * MainMenu.ref.gameRatioCalculated, 200.0f * MainMenu.ref.gameRatioCalculated), AGMath.random(-200.0f * MainMenu.ref.gameRatioCalculated, 100.0f * MainMenu.ref.gameRatioCalculated)), 0.5f * MainMenu.ref.gameRatioCalculated);
                particula.setColorAndObjective(this.blockColor.color);
                particula.gravity = 400.0f * MainMenu.ref.gameRatioCalculated * 1.25f / AG.EM().FM().timeSpeed;
                MainMenu.ref.specialEffects.add(particula);
            }
            GMSound.get(GMSound.Constants.BlockPop).playSound();
        }
    }

    public void convertToSpecialBlock(long value, boolean isFree, boolean secondaryCurrency)
    {
        // Lets the reward button inside this element receive touches.
        this.setCanTouch(true);
        this.haveRewardByVideo = true;
        this.timeTillEndReward = Block.secondsShowRewardedBlock;
        //elemento special
        AGComposedElement special = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y), 1.0f);
        // Clearing the booster means draw shows no booster icon above the panel.
        this.boosterType = BoosterType.get(BoosterType.Constants.Null);
        AGIcon arrowWhite = new AGIcon(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(special.shape.center.x, special.shape.center.y - 56.0f), 1.0f);
        arrowWhite.setRotationAndObjective(90.0f);
        special.addElement(arrowWhite);
        AGEngineFunctions.composeWithTexture(special.shape.center.x, special.shape.center.y, AGConstants.textureSquareRoundedWhiteVIP, special.elements, 180.5f, 110.2f, AGColor.AGColorWhite, 1.65f);

        //BOTON
        AGButtonComposed buttonRewarded = new AGButtonComposed(AG2DPoint.AG2DPointMake(special.shape.center.x, special.shape.center.y - 18.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
        buttonRewarded.sizeToAdd = 0.0f;
        special.addElement(buttonRewarded);

        //strings
        BraraTec moneyManager = AG.EM().MMC();
        // The label names the secondary currency or the selected world's currency, matching the
        // currency that is paid out.
        AGString converToMegabubble = new AGString(AG2DPoint.AG2DPointMake(special.shape.center.x, special.shape.center.y + 32.0f), AG2DSize.AG2DSizeMake(140.0f, 28.0f), AGBasicString.capitalize((secondaryCurrency ? moneyManager.secondary : moneyManager.currency(Worlds.selected.currencyType)).name(2)));
        converToMegabubble.colorize(secondaryCurrency ? AGColor.Constants.White_DarkBlue : AGColor.Constants.Yellow_Brown);
        converToMegabubble.setTextSizeAndObjective(0.75f);
        special.addElement(converToMegabubble);

        // Both branches build the same sequence: give the currency, then run ConvertBlockToNormal
        // on this block. The free branch binds it to the button directly; the other makes it the
        // reward of a rewarded video.
        if (isFree)
        {
            // the reward is given directly, without a video
            AGActComposed reward = new AGActComposed(false);
            reward.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(value, (secondaryCurrency ? AGObjectStoreType.SecondaryCurrency : Worlds.selected.currencyType), false, buttonRewarded.shape.center, AG.EM().SCM().canvasWidth() * 0.10f, "In Game", "Rewarded Block"));
            AGActBasic convert = new AGActBasic(GMObjective.get(GMObjective.Constants.ConvertBlockToNormal));
            convert.setElement(this);
            reward.addObjective(convert);

            buttonRewarded.setActivity(reward);
        }
        else
        {
            // the reward is given after watching a rewarded video
            AGActBasic watchVideo = AGActBasic.showRewardedVideo("In Game", "Rewarded Block");
            AGActComposed reward = new AGActComposed(false);
            reward.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(value, (secondaryCurrency ? AGObjectStoreType.SecondaryCurrency : Worlds.selected.currencyType), false, buttonRewarded.shape.center, AG.EM().SCM().canvasWidth() * 0.10f, "In Game", "Rewarded Block"));
            AGActBasic convert = new AGActBasic(GMObjective.get(GMObjective.Constants.ConvertBlockToNormal));
            convert.setElement(this);
            reward.addObjective(convert);
            watchVideo.setVideoRewardActivity(reward);
            buttonRewarded.setActivity(watchVideo);
        }

        // reward amount with the currency icon
        AGString valueString = new AGString(AG2DPoint.AG2DPointMake(buttonRewarded.shape.center.x, buttonRewarded.shape.center.y + 14.0f), AG2DSize.AG2DSizeMake(buttonRewarded.shape.size.width * 0.725f, buttonRewarded.shape.size.height * 0.65f), AGMath.reduceByLetterComplete(value));
        valueString.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
        valueString.setTextSizeAndObjective(1.15f);
        buttonRewarded.addElement(valueString);

        BraraTec iconMoneyManager = AG.EM().MMC();
        AGIcon megabubbleIcon = new AGIcon((secondaryCurrency ? iconMoneyManager.secondary : iconMoneyManager.currency(Worlds.selected.currencyType)).texture, AG2DPoint.AG2DPointMake(valueString.shape.center.x, valueString.shape.center.y + 2.0f), 0.575f);
        buttonRewarded.addElement(megabubbleIcon);
        // The icon moves left by half the text width plus 3, and the text moves right by half the
        // icon width plus 3. This centres the pair with a 6-unit gap between them.
        megabubbleIcon.moveCenterAndObjective(-(valueString.getWidth() * 0.5f) - 3.0f, 0.0f);
        valueString.moveCenterAndObjective(megabubbleIcon.shape.size.width * 0.5f + 3.0f, 0.0f);

        AGIcon derecha = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(buttonRewarded.shape.center.x + 166.0f * 0.5f, buttonRewarded.shape.center.y - 26.0f), 2.0f);
        derecha.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        buttonRewarded.addElement(derecha);
        AGIcon izquierda = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(buttonRewarded.shape.center.x - 166.0f * 0.5f, buttonRewarded.shape.center.y - 26.0f), 2.0f);
        izquierda.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        buttonRewarded.addElement(izquierda);
        AGIcon centro = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(buttonRewarded.shape.center.x, buttonRewarded.shape.center.y - 26.0f), 2.0f);
        centro.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        // The centre strip fills what is left of 166 units after half of each end cap. With equal
        // caps it ends exactly at their inner edges.
        centro.shape.size.width = 166.0f - izquierda.shape.size.width * 0.5f - derecha.shape.size.width * 0.5f;
        buttonRewarded.addElement(centro);

        // Reads "watch video" only for a paid reward when QuavaNo.haveFreeVideos() is false.
        // Otherwise it reads "Free".
        AGString watchVideoString = new AGString(AG2DPoint.AG2DPointMake(buttonRewarded.shape.center.x, buttonRewarded.shape.center.y - 27.0f), AG2DSize.AG2DSizeMake(buttonRewarded.shape.size.width * 0.7f, buttonRewarded.shape.size.height * 0.35f), (!isFree && !QuavaNo.haveFreeVideos() ? AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")), AGLanguage.shared().get("video")) : AGLanguage.shared().get("Free")));
        watchVideoString.haveShadow = false;
        watchVideoString.setColorAndObjective(AGColor.AGColorMake(255.0f, 129.0f, 154.0f, 255.0f));
        watchVideoString.setTextSizeAndObjective(0.625f);
        buttonRewarded.addElement(watchVideoString);



        // The button shrinks to 0.7 first, then the whole panel is scaled by the game ratio, so
        // both factors apply to the button.
        buttonRewarded.setSizeAndObjective(0.7f);
        special.setSizeAndObjective(MainMenu.ref.gameRatioCalculated);
        special.moveCenterAndObjective(0.0f, MainMenu.ref.gameRatioCalculated * 68.0f);
        this.addElement(special);
        // Saved so removeSpecialBlock can hide this panel when the countdown ends.
        this.refButtonByVideo = special;
    }

    public void removeSpecialBlock()
    {
        // Hides the panel only if one exists and is still active. The flags are reset either way,
        // so calling this twice does nothing more.
        if (this.refButtonByVideo != null && this.haveRewardByVideo)
        {
            this.refButtonByVideo.setIsHidden(true);
        }
        this.haveRewardByVideo = false;
        this.timeTillEndReward = 0.0f;
    }
}
