/*
 * Builds and runs a player cannon: a base sprite plus a barrel sprite that rotates toward a
 * snapped target and fires Bubble projectiles into MainMenu.ref.bubblesArray on a repeating timer.
 * update, which runs only while MainMenu.ref.inGame() is true, recomputes the shot power from
 * BoosterType levels, timed power-ups and cards each frame, counts down timers, aims the barrel
 * through moveCannon, and calls shoot when the countdown expires. setCannonType picks how many
 * barrels fire, and unlocked boosters raise it. The temporary type lasts for timeSpecialCannon
 * seconds, after which update resets it. setDefaultValues restores the starting state and needs
 * bocaCannon to exist.
 */
package GameElements;

import AGBasics.AGNumber;

import AGConstants.AGConstants;

import AGElement.AGComposedElement;
import AGElement.AGDynamicElement;

import AGEngineFunctions.AGEngineFunctions;
import AGEngineFunctions.AGTemplateFunctions;

import AGEnumerations.AGObjective;

import AGMath.AGMath;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AGColor;

import AGModifiers.AGActChangeColor;

import ElveVik.ElveVik;
import ElveVik.Tx;

import NorleTix.BlockColor;
import NorleTix.BoosterType;
import NorleTix.CannonEvolutions;
import NorleTix.Cards;

import Menus.MainMenu;

public class Cannon extends AGComposedElement
{
    /**
     * Cannon type codes; each code plus one is the number of bubbles one shot fires, and slots
     * 0..4 of blockColorCannon line up with the bubble index passed to Bubble.
     */
    public static final int normalCannon=0;
    public static final int doubleCannon=1;
    public static final int tripleCannon=2;
    public static final int cuadrupleCannon=3;
    public static final int quintupleCannon=4;
    /**
     * Count of types and length of blockColorCannon; release and setDefaultValues loop over it.
     */
    public static final int totalCannons=5;

    public AGDynamicElement baseCannon=null;
    public AGDynamicElement bocaCannon=null;

    /**
     * Seconds left of timed multicolor balls; 0 means the timer is off, though a MultiColor unlock
     * can still enable them.
     */
    public float timeMulticolorBalls;//Balas multicolor.
    public float timePowerBalls;//Balas de poder.

    public int cannonType;//Tipos de cañones.
    /**
     * Base shot power, loaded from the CannonPower booster level in setDefaultValues and
     * updateAfterUpgradeAttribute.
     */
    public double powerCannon;
    /**
     * Countdown to the next shot, in seconds; update scales how fast it falls and refills it from
     * getDefaultTimeToShoot.
     */
    public float timeToShoot;//El tiempo que espera cada tipo de bola en pantalla para crear la siguiente.
    public float timeToShootDefault;//El tiempo que espera cada tipo de bola en pantalla para crear la siguiente. valor por defecto.
    /**
     * Divisor count for the shot interval: a higher value gives a shorter interval and, through
     * update, more power.
     */
    public AGNumber<Integer> fasterLaunchAcumulated=new AGNumber<Integer>(0);

    public BlockColor[] blockColorCannon=new BlockColor[5];

    /**
     * Aim target; the barrel tracks it only while both coordinates are zero or more and
     * movingCannon is false.
     */
    public float xObjectiveBlock=0;//Snap de bloque.
    public float yObjectiveBlock=0;//Snap de bloque.
    /**
     * Smoothed aim point that update steps toward the target each frame; it starts at the element
     * center, which the super constructor has already set.
     */
    public float xObjectiveActual=shape.center.x;
    public float yObjectiveActual=shape.center.y;
    public boolean movingCannon=false;

    /**
     * Unit firing direction derived from the barrel rotation in update; (0,1) is the unrotated
     * direction.
     */
    public float vxCentral;
    public float vyCentral;

    /**
     * Seconds left on a temporary cannon type; 0 means the current type is the permanent one.
     */
    public AGNumber<Float> timeSpecialCannon=new AGNumber<Float>(0.0f);
    /**
     * Guards the end-of-power-up color effect so it is queued only once per timed type;
     * setCannonType clears it when it gets a positive duration.
     */
    public boolean addedEndEffectSpecial=true;
    /**
     * Self-refilling random timer that update keeps at 0 or above.
     */
    public float timeToReproduceShoot;

    /**
     * Power given to each bubble, rebuilt from scratch each in-game frame before shoot reads it.
     */
    public AGNumber<Double> ballPowerGeneral;



    public Cannon(AG2DPoint centerLocation,AG2DRect baseRect,float scale)
    {
        // Composed element with no texture of its own at scale 1; the base and barrel children are
        // what get drawn.
        super(AGConstants.textureNull,centerLocation,1);

        //Creo la base.
        baseCannon=new AGDynamicElement(Tx.baseCannonGris,AG2DPoint.AG2DPointMake(baseRect.centerX(),baseRect.Y1()+Tx.baseCannonGris.original.size.height*scale*0.5f),scale);
        // The base center is placed half its scaled texture height away from baseRect.Y1,
        // horizontally centered on the rect.
        addElement(baseCannon);

        //Creo la boca.
        AG2DRectTexture tempTexBoca=Tx.bocaCannonGris;
        float distBoca=1.0f*scale;

        // cannonType still holds its default 0 here, so the plain barrel texture is chosen;
        // setDefaultValues applies the real type further on.
        if(cannonType==doubleCannon){tempTexBoca=Tx.bocaDoubleCannonGris;}
        else if(cannonType==tripleCannon){tempTexBoca=Tx.bocaTripleCannonGris;}
        else if(cannonType==cuadrupleCannon){tempTexBoca=Tx.bocaCuadrupleCannonGris;}
        else if(cannonType==quintupleCannon){tempTexBoca=Tx.bocaCuadrupleCannonGris;}

        // The barrel sits above the base center by half the base height plus a one-unit gap at
        // 0.85 of the scale, and rotates about the cannon center.
        bocaCannon=new AGDynamicElement(tempTexBoca,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x,baseCannon.shape.center.y+baseCannon.shape.size.height*0.5f+distBoca),scale*0.85f);
        bocaCannon.setRotationCenter(shape.center.x,shape.center.y);
        bocaCannon.setColorAndObjective(ElveVik.defaultCannonColor);
        addElement(bocaCannon);

        vxCentral=0;vyCentral=1;

        timeToReproduceShoot=0;

        // Must come after bocaCannon is created, because setDefaultValues calls setCannonType,
        // which changes the barrel's color and texture.
        setDefaultValues(0,0);

        ballPowerGeneral=new AGNumber<Double>(0.0d);//Se actualiza.
    }



    /**
     * Returns 1 whatever the projectile color is.
     */
    public int piecesTouchValue(BlockColor colorProyectil)
    {
        return 1;
    }



    /**
     * Drops the child references and deletes the owned AGNumber holders before the parent release,
     * so the cannon must not be updated or fire afterwards.
     */
    @Override
    public void release()
    {
        baseCannon=null;
        bocaCannon=null;
        AGTemplateFunctions.Delete(timeSpecialCannon);
        for(int i=0;i<totalCannons;i++)
        {
            blockColorCannon[i]=null;
        }
        AGTemplateFunctions.Delete(fasterLaunchAcumulated);
        AGTemplateFunctions.Delete(ballPowerGeneral);
        super.release();
    }



    /**
     * Resets rotation, type, timers, barrel colors and fire rate to their starting values.
     */
    public void setDefaultValues(double power,int cannonsToStart)
    {
        if(bocaCannon!=null)
        {
            bocaCannon.setRotationAndObjective(0);
        }
        // The normal type is requested, but unlocked cannon boosters still raise it in
        // setCannonType.
        setCannonType(normalCannon,0,ElveVik.defaultCannonColor);
        timeSpecialCannon.set(0.0f);
        addedEndEffectSpecial=true;

        for(int i=0;i<totalCannons;i++)
        {
            blockColorCannon[i]=BlockColor.get(BlockColor.Constants.Red);
        }

        timeToShootDefault=0.4f;
        powerCannon=BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade();
        timePowerBalls=0;
        timeMulticolorBalls=0;
        // Set before the next line, because getDefaultTimeToShoot reads this count.
        fasterLaunchAcumulated.set(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade());
        timeToShoot=getDefaultTimeToShoot();

        vxCentral=0;vyCentral=1;
    }



    /**
     * Applies a cannon type, keeps the longer of the current and requested power-up time, and
     * updates the barrel color and texture to match.
     */
    public void setCannonType(int cannonTypeParameter,float timeBulletCannonTypeParameter,AGColor colourForBarrel)
    {
        // Each later check overrides the earlier ones, so the highest unlocked type at or above
        // the request wins along with its booster color. Example: asking for normal with Double
        // and Triple unlocked gives tripleCannon with the TripleCannon color, while asking for
        // quintuple with only Double unlocked keeps quintuple and the passed color.
        int maxCannon=cannonTypeParameter;
        //Los cañones desbloqueados suben el tipo pedido.
        if(BoosterType.get(BoosterType.Constants.DoubleCannon).levelUpgrade.get()>0)
            if(cannonTypeParameter<=doubleCannon)
            {maxCannon=doubleCannon;colourForBarrel=BoosterType.get(BoosterType.Constants.DoubleCannon).color;}
        if(BoosterType.get(BoosterType.Constants.TripleCannon).levelUpgrade.get()>0)
            if(cannonTypeParameter<=tripleCannon)
            {maxCannon=tripleCannon;colourForBarrel=BoosterType.get(BoosterType.Constants.TripleCannon).color;}
        if(BoosterType.get(BoosterType.Constants.CuadrupleCannon).levelUpgrade.get()>0)
            if(cannonTypeParameter<=cuadrupleCannon)
            {maxCannon=cuadrupleCannon;colourForBarrel=BoosterType.get(BoosterType.Constants.CuadrupleCannon).color;}
        if(BoosterType.get(BoosterType.Constants.QuintupleCannon).levelUpgrade.get()>0)
            if(cannonTypeParameter<=quintupleCannon)
            {maxCannon=quintupleCannon;colourForBarrel=BoosterType.get(BoosterType.Constants.QuintupleCannon).color;}

        cannonType=maxCannon;
        // Takes the larger time, so a shorter power-up never cuts an active one short.
        timeSpecialCannon.set((timeSpecialCannon.get()<timeBulletCannonTypeParameter)?timeBulletCannonTypeParameter:timeSpecialCannon.get());
        // A positive duration re-arms the end effect that update fires near expiry.
        if(timeBulletCannonTypeParameter>0.0f)
            addedEndEffectSpecial=false;

        //Cambio el color.
        bocaCannon.setColorAndObjective(colourForBarrel);

        //Cambio la boca del cañón.
        AG2DRectTexture tempTexBoca=Tx.bocaCannonGris;
        if(cannonType==doubleCannon){tempTexBoca=Tx.bocaDoubleCannonGris;}
        else if(cannonType==tripleCannon){tempTexBoca=Tx.bocaTripleCannonGris;}
        else if(cannonType==cuadrupleCannon){tempTexBoca=Tx.bocaCuadrupleCannonGris;}
        else if(cannonType==quintupleCannon){tempTexBoca=Tx.bocaCuadrupleCannonGris;}

        //Cambio la textura.
        bocaCannon.setTexCoords(tempTexBoca);

    }



    /**
     * Refreshes power and fire-rate count after an upgrade; the new interval takes effect at the
     * next shot, when timeToShoot is refilled from getDefaultTimeToShoot.
     */
    public void updateAfterUpgradeAttribute()
    {
        powerCannon=BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade();
        fasterLaunchAcumulated.set(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade());
    }


    @Override
    public void update(double elapsedTime)
    {
        if(MainMenu.ref.inGame())
        {
            //El poder de la bola.
            float cannonPowerUpgradeMultiplier = CannonEvolutions.getByLevel(BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get()).powerMultiplierForMainCannon;
            // Base power times 2 for power balls, 2 for DoublePower, the card extra, 4 for
            // quadruple, 500 for quintuple, and the CannonPower evolution multiplier.
            ballPowerGeneral.set(powerCannon*((powerBallsEnabled())?2.0d:1.0d)*((BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get()>0)?2.0d:1.0d)*Cards.powerExtraByCards(true,-1)*((cannonType==cuadrupleCannon)?4.0d:1.0d)*((cannonType==quintupleCannon)?500.0d:1.0d)*cannonPowerUpgradeMultiplier);
            // Each CannonPower insignia adds 20 percent: 3 insignias multiply power by 1.6.
            if(BoosterType.get(BoosterType.Constants.CannonPower).insignias>0)
                ballPowerGeneral.set(ballPowerGeneral.get()*(BoosterType.get(BoosterType.Constants.CannonPower).insignias*0.2f+1.0f));


            if(timeToReproduceShoot>=0)
            {
                // On reaching zero it refills with 0.075 s when AGMath.random(0,100) is below 20,
                // otherwise with 0.01 times AGMath.random(10,20).
                if((timeToReproduceShoot-=elapsedTime)<=0)
                    timeToReproduceShoot=(AGMath.random(0,100)<20)?0.075f:AGMath.random(10,20)*0.01f;
            }

            //El tiempo de las balas de poder.
            if(timePowerBalls>0)
                if((timePowerBalls-=elapsedTime)<=0)
                    timePowerBalls=0;

            //El tiempo de las balas de multicolors.
            if(timeMulticolorBalls>0)
                if((timeMulticolorBalls-=elapsedTime)<=0)
                    timeMulticolorBalls=0;


            //Tiempo de los powerups.
            if(timeSpecialCannon.get()>0)
            {
                // When the timed type runs out, the cannon goes back to normal, and unlocked
                // boosters in setCannonType still raise that.
                timeSpecialCannon.set(timeSpecialCannon.get()-(float)elapsedTime);
                if(timeSpecialCannon.get()<=0)
                {
                    timeSpecialCannon.set(0.0f);
                    setCannonType(normalCannon,0,ElveVik.defaultCannonColor);
                }
                // In the last 1.75 s this queues, once, seven color objectives on gameAreaColored,
                // alternating -55 and +55 in the fourth color component and starting and ending
                // with -55. Clearing the objectives first drops any earlier ones.
                if(timeSpecialCannon.get()<=1.75f)
                {
                    if(!addedEndEffectSpecial)
                    {
                        addedEndEffectSpecial=true;
                        MainMenu.ref.gameAreaColored.objectives.clear();
                        for(int i=0;i<6;i++)
                        {
                            if(i==0 || i==2 || i==4)
                                MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0.0f,0.0f,0.0f,-55)));
                            if(i==1 || i==3 || i==5)
                                MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0.0f,0.0f,0.0f,55)));
                        }
                        MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0.0f,0.0f,0.0f,-55)));
                    }
                }
            }


            float factorVelocidad=1.0f;
            // During a storm the barrel tracks 2.5 times faster; movementSpeed and updateSpeed are
            // inherited scale factors.
            if(xObjectiveBlock>=0 && yObjectiveBlock>=0 && !movingCannon)
            {
                factorVelocidad=(BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0)?2.5f:1.0f;
                xObjectiveActual=AGEngineFunctions.aproximaValorVector(xObjectiveActual,xObjectiveBlock,AG2DPoint.vectorUnitariXFloats(xObjectiveActual,yObjectiveActual,xObjectiveBlock,yObjectiveBlock),movementSpeed*elapsedTime*updateSpeed*20.0*factorVelocidad*MainMenu.ref.gameRatioCalculated);
                yObjectiveActual=AGEngineFunctions.aproximaValorVector(yObjectiveActual,yObjectiveBlock,AG2DPoint.vectorUnitariYFloats(xObjectiveActual,yObjectiveActual,xObjectiveBlock,yObjectiveBlock),movementSpeed*elapsedTime*updateSpeed*20.0*factorVelocidad*MainMenu.ref.gameRatioCalculated);
                moveCannon(xObjectiveActual,yObjectiveActual);
            }

            //Vector central del cañón.
            float angleCannon=(float)AGMath.angleToRadians(-bocaCannon.getRotationAngle()-90.0f);
            // At rotation 0 the angle is -90 degrees, giving (0,1); at rotation 40 it is -130
            // degrees, giving about (0.643, 0.766), so a positive rotation tilts the shot toward
            // +x.
            vxCentral=-AGMath.cosf(angleCannon);
            vyCentral=-AGMath.sinf(angleCannon);

            //Disparo.
            if(timeToShoot>0)
                if((timeToShoot-=elapsedTime*((multicolorEnabled())?1.1f:1.0f) * ((BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0)?2.5f:1.0f) * ((BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get()>0)?2.0d:1.0d)*Cards.speedExtraByCards())<=0)
                {
                    float tempTimeShoot=getDefaultTimeToShoot();

                    float tempBonus=0;
                    // Any overshoot past zero becomes extra power for this shot rather than being
                    // lost. Example: with a 0.5 s interval and timeToShoot at -0.1, the bonus is
                    // 0.2, the shot fires at 1.2 times power, and the timer refills to exactly
                    // 0.5.
                    if(timeToShoot<0)//Corrijo el retraso que exista.
                    {
                        tempBonus=-timeToShoot/tempTimeShoot;
                        timeToShoot+=tempBonus*tempTimeShoot;
                    }

                    shoot(1.0f+tempBonus);
                    timeToShoot=tempTimeShoot+timeToShoot;
                }

            //Calculo el poder potencial de la bola.
            float divide=getTimeToShoot(1);
            float timeCheck=getDefaultTimeToShoot();
            ballPowerGeneral.set(ballPowerGeneral.get()*(divide/timeCheck) * ((BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get()>0)?2.0d:1.0d)*Cards.speedExtraByCards() * ((BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0)?3.5:1));
            // Scales power by the number of barrels, so a triple cannon gives each bubble three
            // times the power.
            ballPowerGeneral.set(ballPowerGeneral.get()*(cannonType+1));
        }
    }

    /**
     * Spawns one bubble per barrel ahead of the cannon along (vxCentral, vyCentral); ratioTimeLag
     * multiplies the power, as worked out in update.
     */
    public void shoot(float ratioTimeLag)
    {
        Bubble temporalRepeat;
        double power=ballPowerGeneral.get().floatValue()*ratioTimeLag;
        // Size factor for the bubbles, 1.5 times larger while power balls or DoublePower are
        // active.
        float sep=baseCannon.shape.size.ratio*0.45f*((powerBallsEnabled() || BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get()>0)?1.5f:1.0f);

        if(cannonType==normalCannon)
        {
            // Single bubble 1.15 base heights out along the firing direction, with color slot 0
            // and index 0.
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f,shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f),sep,vxCentral,vyCentral,blockColorCannon[0],0,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
        }
        else if(cannonType==doubleCannon)
        {
            // Right-hand perpendicular of the firing direction, used to offset the side barrels;
            // offsets are scaled by the base size ratio.
            float vxPerp=AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
            float vyPerp=AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
            // Two parallel bubbles 9 units either side of the axis, with color slots 0 and 1.
            float separationBullets=9.0f;
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[0],0,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[1],1,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
        }
        else if(cannonType==tripleCannon)
        {
            float vxPerp=AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
            float vyPerp=AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
            // The outer pair sits 13 units off the axis and is angled outward by 0.15 of the
            // perpendicular, so the shot fans out; the center bubble flies straight.
            float separationBullets=13.0f;

            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral+vxPerp*0.15f,vyCentral+vyPerp*0.15f,blockColorCannon[0],0,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral-vxPerp*0.15f,vyCentral-vyPerp*0.15f,blockColorCannon[1],1,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f,shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f),sep,vxCentral,vyCentral,blockColorCannon[2],2,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
        }
        else if(cannonType==cuadrupleCannon)
        {
            float vxPerp=AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
            float vyPerp=AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
            // Inner pair 9 units off the axis, fired from 1.35 base heights out; outer pair 24
            // units off, from 1.15.
            float separationBullets=9.0f;
            float separationBulletsOuter=24.0f;

            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.35f-baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.35f-baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[0],0,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.35f+baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.35f+baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[1],1,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBulletsOuter*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBulletsOuter*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[2],2,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBulletsOuter*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBulletsOuter*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[3],3,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
        }
        else if(cannonType==quintupleCannon)
        {
            float vxPerp=AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
            float vyPerp=AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
            // Same layout as the quadruple cannon with wider offsets of 14 and 27, plus a fifth
            // center bubble further out at 1.45 base heights, using slot 4.
            float separationBullets=14.0f;
            float separationBulletsOuter=27.0f;

            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.35f-baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.35f-baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[0],0,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.35f+baseCannon.shape.size.ratio*(separationBullets*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.35f+baseCannon.shape.size.ratio*(separationBullets*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[1],1,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBulletsOuter*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f+baseCannon.shape.size.ratio*(separationBulletsOuter*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[2],2,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBulletsOuter*vxPerp),shape.center.y+vyCentral*baseCannon.shape.size.height*1.15f-baseCannon.shape.size.ratio*(separationBulletsOuter*vyPerp)),sep,vxCentral,vyCentral,blockColorCannon[3],3,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);

            temporalRepeat=new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(shape.center.x+vxCentral*baseCannon.shape.size.height*1.45f,shape.center.y+vyCentral*baseCannon.shape.size.height*1.45f),sep,vxCentral,vyCentral,blockColorCannon[4],4,power,multicolorEnabled(),BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
            MainMenu.ref.bubblesArray.add(temporalRepeat);
        }
    }



    /**
     * Interval for the current fasterLaunch count.
     */
    public float getDefaultTimeToShoot()
    {
        return getTimeToShoot(fasterLaunchAcumulated.get());
    }

    /**
     * Divides the 0.4 s default by 0.4 times the count passed through AGMath.rounddf. For a count
     * of 1 this gives 1.0 s, and for 2 it gives 0.5 s, when rounddf leaves whole numbers as they
     * are.
     */
    public float getTimeToShoot(int fasterLaunch)
    {
        return timeToShootDefault/(AGMath.rounddf(fasterLaunch)*0.4f);
    }


    /**
     * Points the barrel at a world point; the angle is measured from the cannon center and offset
     * by 90 degrees, so that straight ahead is 0.
     */
    public void moveCannon(float xNewPoint,float yNewPoint)
    {
        if(MainMenu.ref.inGame())
        {
            float anguloGrados=(float)-AGMath.angleOfVectorInAngles(AG2DPoint.vectorUnitariXFloats(shape.center.x,shape.center.y,xNewPoint,yNewPoint),AG2DPoint.vectorUnitariYFloats(shape.center.x,shape.center.y,xNewPoint,yNewPoint))+90;
            float maximoGrados=40;
            float minimoGrados=-maximoGrados;

            // Limits the barrel to plus or minus 40 degrees: values between -180 and -40 become
            // -40, and values above 40 or from -270 to -180 become 40.
            if(anguloGrados<minimoGrados && anguloGrados>-180)
                anguloGrados=minimoGrados;
            if(anguloGrados>maximoGrados || (anguloGrados<=-180 && anguloGrados>=-270))
                anguloGrados=maximoGrados;
            bocaCannon.setRotationAndObjective(anguloGrados);
        }
    }

    //FASTERLAUNCH
    public void addFasterLaunch()
    {
        fasterLaunchAcumulated.set(fasterLaunchAcumulated.get()+1);
    }

    //STORMBALL
    public void enableHyperState()//Hyper
    {
        float storm=BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get();
        if(storm>0)
        {
            timeMulticolorBalls=storm;
            timePowerBalls=storm;

            int cannon=cannonType;
            // Normal becomes double. Then each unlocked Double, Triple and Cuadruple booster sets
            // one step above itself, and the last match wins, so the current type only matters
            // when none is unlocked.
            if(cannon==normalCannon)
                cannon=doubleCannon;

            if(BoosterType.get(BoosterType.Constants.DoubleCannon).levelUpgrade.get()>0)
                cannon=tripleCannon;
            if(BoosterType.get(BoosterType.Constants.TripleCannon).levelUpgrade.get()>0)
                cannon=cuadrupleCannon;
            if(BoosterType.get(BoosterType.Constants.CuadrupleCannon).levelUpgrade.get()>0)
                cannon=quintupleCannon;

            // The storm time becomes the power-up duration, and setCannonType may raise the type
            // further.
            setCannonType(cannon,storm,BoosterType.get(BoosterType.Constants.EnableStorm).color);
        }
    }

    /**
     * True while the multicolor timer runs or permanently once the MultiColor booster is unlocked.
     */
    public boolean multicolorEnabled()
    {
        return (timeMulticolorBalls>0 || BoosterType.get(BoosterType.Constants.MultiColor).levelUpgrade.get()>0);
    }

    /**
     * True while the power-ball timer runs or permanently once the PowerBalls booster is unlocked;
     * it doubles power in update and enlarges bubbles in shoot.
     */
    public boolean powerBallsEnabled()
    {
        return (timePowerBalls>0 || BoosterType.get(BoosterType.Constants.PowerBalls).levelUpgrade.get()>0);
    }
}
