package NorleTix;

import AGArraysManager.AGArrayList;

import QuavaNo.QuavaNo_2;

import AGButton.AGButtonComposed;
import AGButton.AGIcon;

import AGConstants.AGConstants_2;
import AGElement.AGElement_2;

import AGEngineManager.AG;
import AGEnumerations.AGObjective;
import AGEnumerations.AGStringAlign;

import AGLanguage.AGLanguage_2;

import AGMath.AGMath_2;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;

import AGString.AGBasicString;
import AGString.AGBasicStringNumber;
import AGString.AGString_2;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{
  /**
   * Builds the stars factory collect menu. It shows the world's production rate and cap, an
   * animated counter of collected stars, and buttons to triple the reward for gems or double it
   * with a video. It reads and then clears the static offline-reward time in BoosterType.
   */
  public AGArrayList<AGElement_2> menuStarsFactoryCollect(AGElement_2 frame, AGElement_2 root, AGMenu menu)
  {
    AGArrayList<AGElement_2> list = new AGArrayList<>();
    // The counter bound to producedStarsByFactory starts at zero. It only jumps to the full amount
    // when the bonus animation runs its SetValueToProducedStarsFactory step.
    BoosterType.producedStarsByFactory.set(0.0);
    BoosterType.producedStarsByFactoryDefinitivo = 0.0D;
    long producedStars = BoosterType.producedStars();
    // The bonus defaults to the produced amount, which is the value shown while double income is
    // running. For example, 500 produced gives "+500".
    double bonusStars = producedStars;
    BoosterType.producedStarsByFactoryDefinitivo = bonusStars;
    list.add(createTitle(frame, root, AGBasicString.capitalize(Worlds.selected.name.get())));
    AGIcon worldIcon = new AGIcon(Worlds.selected.world_texture, AG2DPoint.AG2DPointMake(frame.shape.center.x - 178.0F, frame.shape.center.y + 156.0F), 2.9F);
    list.add(worldIcon);
    // The rate is split into a number with 2 decimals and a suffix letter, so large rates fit the
    // 140-wide box.
    AGString_2 starsPerHourText = new AGString_2(AG2DPoint.AG2DPointMake(frame.shape.center.x + 14.0F, worldIcon.shape.center.y + 32.0F), AG2DSize.AG2DSizeMake(140.0F, 64.0F), AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float) AGMath_2.reduceByLetterNumber(BoosterType.starsPerHour()), 2), AGMath_2.reduceByLetterLetter(BoosterType.starsPerHour())));
    starsPerHourText.setTextSizeAndObjective(1.0F);
    starsPerHourText.alignment = AGStringAlign.IzquierdaCentrado;
    starsPerHourText.colorize(ElveVik_2.titleColor);
    list.add(starsPerHourText);
    // The icon starts at the text's left edge plus its rendered width, so it sits right after the
    // digits. It is then pushed by half its own width plus an 11-unit gap.
    AGIcon perHourCurrencyIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(starsPerHourText.shape.center.x - starsPerHourText.shape.size.width * 0.5F + starsPerHourText.getWidth(), starsPerHourText.shape.center.y), 0.6F);
    perHourCurrencyIcon.moveCenterAndObjective(perHourCurrencyIcon.shape.size.width * 0.5F + 11.0F, 0.0F);
    list.add(perHourCurrencyIcon);
    AGString_2 perHourLabel = new AGString_2(AG2DPoint.AG2DPointMake(perHourCurrencyIcon.shape.center.x + 116.0F, worldIcon.shape.center.y + 32.0F), AG2DSize.AG2DSizeMake(180.0F, 64.0F), AGBasicString.format("/ %@", AGLanguage_2.shared().get("hour")));
    perHourLabel.setTextSizeAndObjective(1.05F);
    perHourLabel.alignment = AGStringAlign.IzquierdaCentrado;
    perHourLabel.colorize(ElveVik_2.titleColor);
    list.add(perHourLabel);
    AGString_2 maxStarsText = new AGString_2(AG2DPoint.AG2DPointMake(frame.shape.center.x + 14.0F, worldIcon.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(140.0F, 64.0F), AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float) AGMath_2.reduceByLetterNumber(BoosterType.maxStars()), 2), AGMath_2.reduceByLetterLetter(BoosterType.maxStars())));
    maxStarsText.setTextSizeAndObjective(1.0F);
    maxStarsText.alignment = AGStringAlign.IzquierdaCentrado;
    maxStarsText.colorize(ElveVik_2.titleColor);
    list.add(maxStarsText);
    AGIcon maxCurrencyIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(maxStarsText.shape.center.x - maxStarsText.shape.size.width * 0.5F + maxStarsText.getWidth(), maxStarsText.shape.center.y), 0.6F);
    maxCurrencyIcon.moveCenterAndObjective(maxCurrencyIcon.shape.size.width * 0.5F + 11.0F, 0.0F);
    list.add(maxCurrencyIcon);
    AGString_2 maxLabel = new AGString_2(AG2DPoint.AG2DPointMake(maxCurrencyIcon.shape.center.x + 118.0F, worldIcon.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(180.0F, 64.0F), "max");
    maxLabel.setTextSizeAndObjective(1.05F);
    maxLabel.alignment = AGStringAlign.IzquierdaCentrado;
    maxLabel.colorize(ElveVik_2.titleColor);
    list.add(maxLabel);
    AGColor borderColor = AGColor.AGColorMake(247.0F, 177.0F, 21.0F, 255.0F);
    // The border is 4 units larger than the counter box in both directions and shares its centre,
    // leaving a 2-unit rim on each side.
    AGButtonComposed counterBorder = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 26.0F), AG2DSize.AG2DSizeMake(464.0F, 114.0F), AGConstants_2.textureSquareRoundedWhiteVIP, borderColor, 1.0F);
    counterBorder.setCanTouch(false);
    counterBorder.fullArea = true;
    list.add(counterBorder);
    AGColor counterFillColor = AGColor.AGColorMake(49.0F, 57.0F, 70.0F, 255.0F);
    AGButtonComposed counterBox = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 26.0F), AG2DSize.AG2DSizeMake(460.0F, 110.0F), AGConstants_2.textureSquareRoundedWhiteVIP, counterFillColor, 1.0F);
    counterBox.setCanTouch(false);
    counterBox.fullArea = true;
    list.add(counterBox);
    // The text is null here because it comes from the bound number set below. The display then
    // follows producedStarsByFactory as it changes.
    AGString_2 producedText = new AGString_2(AG2DPoint.AG2DPointMake(counterBox.shape.center.x + 89.0F, counterBox.shape.center.y - 2.0F), AG2DSize.AG2DSizeMake(276.0F, 110.0F), null);
    producedText.haveShadow = false;
    producedText.alignment = AGStringAlign.IzquierdaCentrado;
    producedText.setTextSizeAndObjective(1.35F);
    list.add(producedText);
    AGBasicStringNumber producedNumber = new AGBasicStringNumber<>(BoosterType.producedStarsByFactory);
    producedNumber.reduceWithLetters = true;
    producedText.setBasicString(producedNumber);
    AGIcon producedCurrencyIcon = new AGIcon(AG.EM().MMC().currency(Worlds.selected.currencyType).texture, AG2DPoint.AG2DPointMake(producedText.shape.center.x - producedText.shape.size.width * 0.5F - 35.0F, producedText.shape.center.y + 1.0F), 0.75F);
    list.add(producedCurrencyIcon);
    // Shorter numbers are shifted right to stay centred in the counter box
    if (producedStars < 100L)
    {
      producedText.moveCenterAndObjective(35.0F, 0.0F);
      producedCurrencyIcon.moveCenterAndObjective(35.0F, 0.0F);
    }
    else if (producedStars >= 100L && producedStars < 1000L)
    {
      producedText.moveCenterAndObjective(25.0F, 0.0F);
      producedCurrencyIcon.moveCenterAndObjective(25.0F, 0.0F);
    }
    AGString_2 multiplyHint = new AGString_2(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 160.0F), AG2DSize.AG2DSizeMake(440.0F, 60.0F), AGBasicString.capitalize(AGLanguage_2.shared().get("multiply_benefits")));
    multiplyHint.setTextSizeAndObjective(1.3F);
    multiplyHint.haveShadow = false;
    multiplyHint.setColorAndObjective(AGColor.AGColorTextBase);
    list.add(multiplyHint);
    multiplyHint.colorSpeed = 24.0F;
    multiplyHint.setIsHidden(true);
    // The hint starts hidden and fully transparent. showMultiplyHint shows it and adds the 255
    // alpha back, so it fades in.
    multiplyHint.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, -255.0F)));
    // The same composed act runs in either branch. It fires on its own after 2.5 s, or after the
    // bonus text has faded out.
    AGActComposed showMultiplyHint = new AGActComposed(false);
    showMultiplyHint.setElement(multiplyHint);
    showMultiplyHint.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
    showMultiplyHint.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, 255.0F)));
    // Having no double income time and no offline time means there is no bonus to animate. In that
    // case only the hint appears, after 2.5 seconds.
    if (!(BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() > 0.0F) && !(BoosterType.secondsToRewardOfflineStarsFactory > 0.0D))
    {
      multiplyHint.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 2.5F));
      multiplyHint.addObjective(showMultiplyHint);
    }
    else
    {
      // Without double income the bonus is the offline production, capped at 24 hours
      if (BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get().floatValue() <= 0.0F)
      {
        // Worked example: 108000 s is 30 h, capped to 24 h. At 50 stars per hour that gives a
        // bonus of 1200.
        double offlineHours = BoosterType.secondsToRewardOfflineStarsFactory / 3600.0D;
        double cappedHours = offlineHours > 24.0D ? 24.0D : offlineHours;
        double starsPerHour = BoosterType.starsPerHour();
        bonusStars = AGMath_2.roundl(cappedHours * starsPerHour);
      }
      AGString_2 incomeBonusText = new AGString_2(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 160.0F), AG2DSize.AG2DSizeMake(500.0F, 60.0F), AGBasicString.format("%@: + %@", AGBasicString.capitalize(AGLanguage_2.shared().get("income_x2")), AGMath_2.reduceByLetterComplete(bonusStars)));
      incomeBonusText.haveShadow = false;
      incomeBonusText.colorSpeed = 24.0F;
      incomeBonusText.setMovementSpeed(4.0F);
      incomeBonusText.setUpdateSpeed(20.0F);
      incomeBonusText.colorize(AGColor.Constants.NoStrokeWhite_Grey);
      // This must run before producedStars is used for the counter value, the x3 price and the x2
      // video reward. For example, 500 produced with a 500 bonus becomes 1000, so x3 gives 3000
      // and x2 gives 2000.
      producedStars += (long) bonusStars;
      // Both the current and target alpha are zeroed, so the text stays invisible through the
      // first wait until the colour act adds 255.
      incomeBonusText.color.setAlpha(0.0F);
      incomeBonusText.objectiveColor.setAlpha(0.0F);
      incomeBonusText.setTextSizeAndObjective(2.0F);
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 2.5F));
      incomeBonusText.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, 255.0F)));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, 1.1F, 0.0F));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 2.0F));
      // The upward move is scaled by the game ratio, so the distance is the same on every screen
      // size.
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), false, 0.0F, MainMenu.ref.gameRatioCalculated * 150.0F));
      // The counter jumps to the total including the bonus only after the text has moved away, so
      // the two appear to merge.
      incomeBonusText.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SetValueToProducedStarsFactory), false, producedStars, 0.0F));
      incomeBonusText.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0F, 0.0F, 0.0F, -255.0F)));
      incomeBonusText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0.0F, 1.0F));
      incomeBonusText.addObjective(showMultiplyHint);
      // The hint is queued before the delete, so it still runs after this text is removed.
      incomeBonusText.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
      list.add(incomeBonusText);
    }
    AGButtonComposed tripleButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x + 127.0F, frame.shape.center.y - 247.0F), AG2DSize.AG2DSizeMake(236.9F, 89.7F), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0F);
    tripleButton.sizeToAdd = 0.0F;
    list.add(tripleButton);
    // The gem cost of 10 must match the price drawn on the button further down.
    AGAct tripleAct = new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems), false, 10, producedStars * 3L);
    tripleAct.stringForUse.set("Stars Factory Menu");
    tripleAct.stringForUse2.set("Triple Reward");
    // This path collects without closing the menu. Compare the video path, which closes it.
    tripleAct.actForUse = new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate));
    tripleButton.setActivity(tripleAct);
    AGString_2 tripleTitle = new AGString_2(AG2DPoint.AG2DPointMake(tripleButton.shape.center.x, tripleButton.shape.center.y + 15.0F), AG2DSize.AG2DSizeMake(tripleButton.shape.size.width * 0.725F, tripleButton.shape.size.height * 0.65F), AGBasicString.format("x3 %@", AGBasicString.capitalize(AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))));
    tripleTitle.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
    tripleTitle.setTextSizeAndObjective(1.05F);
    tripleButton.addElement(tripleTitle);
    AGIcon tripleBaseRight = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(tripleButton.shape.center.x + 83.0F, tripleButton.shape.center.y - 26.0F), 2.0F);
    tripleBaseRight.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    tripleButton.addElement(tripleBaseRight);
    AGIcon tripleBaseLeft = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(tripleButton.shape.center.x - 83.0F, tripleButton.shape.center.y - 26.0F), 2.0F);
    tripleBaseLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    tripleButton.addElement(tripleBaseLeft);
    AGIcon tripleBaseCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(tripleButton.shape.center.x, tripleButton.shape.center.y - 26.0F), 2.0F);
    tripleBaseCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    // The caps are centred at ±83, a 166 span. The centre piece fills that span minus half of each
    // cap's width, so the three pieces join without overlap.
    tripleBaseCenter.shape.size.width = (166.0F - tripleBaseLeft.shape.size.width * 0.5F - tripleBaseRight.shape.size.width * 0.5F);
    tripleButton.addElement(tripleBaseCenter);
    AGString_2 tripleCost = new AGString_2(AG2DPoint.AG2DPointMake(tripleButton.shape.center.x, tripleButton.shape.center.y - 27.0F), AG2DSize.AG2DSizeMake(tripleButton.shape.size.width * 0.7F, tripleButton.shape.size.height * 0.35F), AGBasicString.stringValueOfInt(10));
    tripleCost.haveShadow = false;
    tripleCost.setColorAndObjective(AGColor.AGColorMake(219.0F, 245.0F, 255.0F, 255.0F));
    tripleCost.setTextSizeAndObjective(0.725F);
    tripleButton.addElement(tripleCost);
    AGIcon gemIcon = new AGIcon(AG.EM().MMC().secondary.texture, tripleCost.shape.center.copy(), 0.4F);
    tripleButton.addElement(gemIcon);
    // The gem icon and the price are shifted apart by half of each other's width plus a 3-unit
    // gap, so the pair stays centred on the button.
    gemIcon.moveCenterAndObjective(-(tripleCost.getWidth() * 0.5F) - 3.0F, 1.0F);
    tripleCost.moveCenterAndObjective(gemIcon.shape.size.width * 0.5F + 3.0F, 0.0F);
    AGButtonComposed doubleButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x - 126.0F, frame.shape.center.y - 247.0F), AG2DSize.AG2DSizeMake(236.9F, 89.7F), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0F);
    doubleButton.sizeToAdd = 0.0F;
    list.add(doubleButton);
    AGActBasic videoAct = AGActBasic.showRewardedVideo("Stars Factory Menu", "Double reward");
    AGActComposed videoReward = new AGActComposed(false);
    AGActBasic visualReward = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
    visualReward.floatForUse = producedStars * 2L;
    videoReward.addObjective(visualReward);
    // The order matters here: the visual reward is given first, then the stars are collected, and
    // only then is the menu closed.
    videoReward.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate)));
    videoReward.addObjective(AGMenus.closeMenuFunctionDirect(menu, root));
    videoAct.setVideoRewardActivity(videoReward);
    doubleButton.setActivity(videoAct);
    AGString_2 doubleTitle = new AGString_2(AG2DPoint.AG2DPointMake(doubleButton.shape.center.x, doubleButton.shape.center.y + 15.0F), AG2DSize.AG2DSizeMake(doubleButton.shape.size.width * 0.725F, doubleButton.shape.size.height * 0.65F), AGBasicString.format("x2 %@", AGBasicString.capitalize(AG.EM().MMC().currency(Worlds.selected.currencyType).name(2))));
    doubleTitle.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleTitle.setTextSizeAndObjective(1.05F);
    doubleButton.addElement(doubleTitle);
    AGIcon doubleBaseRight = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(doubleButton.shape.center.x + 83.0F, doubleButton.shape.center.y - 26.0F), 2.0F);
    doubleBaseRight.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleButton.addElement(doubleBaseRight);
    AGIcon doubleBaseLeft = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(doubleButton.shape.center.x - 83.0F, doubleButton.shape.center.y - 26.0F), 2.0F);
    doubleBaseLeft.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleButton.addElement(doubleBaseLeft);
    AGIcon doubleBaseCenter = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(doubleButton.shape.center.x, doubleButton.shape.center.y - 26.0F), 2.0F);
    doubleBaseCenter.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    doubleBaseCenter.shape.size.width = (166.0F - doubleBaseLeft.shape.size.width * 0.5F - doubleBaseRight.shape.size.width * 0.5F);
    doubleButton.addElement(doubleBaseCenter);
    // With a free video available the label reads "Free". Otherwise it asks the player to watch a
    // video.
    AGString_2 doubleCost = new AGString_2(AG2DPoint.AG2DPointMake(doubleButton.shape.center.x, doubleButton.shape.center.y - 27.0F), AG2DSize.AG2DSizeMake(doubleButton.shape.size.width * 0.7F, doubleButton.shape.size.height * 0.35F), QuavaNo_2.haveFreeVideos() ? AGLanguage_2.shared().get("Free") : AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage_2.shared().get("watch")), AGLanguage_2.shared().get("video")));
    doubleCost.haveShadow = false;
    doubleCost.setColorAndObjective(AGColor.AGColorMake(255.0F, 129.0F, 154.0F, 255.0F));
    doubleCost.setTextSizeAndObjective(0.625F);
    doubleButton.addElement(doubleCost);
    // Both buttons are scaled by 1.3. Each then moves 37 outward and 43 down, so the larger
    // buttons do not overlap.
    tripleButton.setSizeAndObjective(1.3F);
    doubleButton.setSizeAndObjective(1.3F);
    tripleButton.moveCenterAndObjective(37.0F, -43.0F);
    doubleButton.moveCenterAndObjective(-37.0F, -43.0F);
    // The offline time is cleared only after the bonus has been computed from it. A later call
    // with no new offline time therefore takes the no-bonus branch.
    BoosterType.secondsToRewardOfflineStarsFactory = 0.0D;
    return list;
  }
}
