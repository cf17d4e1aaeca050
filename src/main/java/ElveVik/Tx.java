/*
 * Defines the rectangles the game cuts from a 1024 by 1024 sprite sheet.
 * AG2DRectTexture.AG2DRectTextureMake builds each one once, when the class is first initialized,
 * and callers then read them as shared static fields. The values line up edge to edge, which shows
 * the first two are a position and the next two a width and height: star_x2 starts at x 221 and,
 * being 56 wide, ends at 277, where star_x3 starts. Pieces for frames and buttons are listed in
 * arrays and wrapped by AG2DRectTexturesArrayMake with their piece count. Two static methods turn
 * a star value into a tint color and into an icon for the selected world.
 */
package ElveVik;

import AGEngineManager.AG;

import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AGColor;

import NorleTix.Worlds;

/**
 * None of the fields is final, so reassigning one changes it for every caller that reads it
 * afterwards. Static initializers run top to bottom, which is why each piece array must stay above
 * the field that wraps it.
 */
public class Tx{
	
	public static AG2DRectTexture textureIconLives5 = AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,1024,1024);
	public static AG2DRectTexture textureIconLives8 = AG2DRectTexture.AG2DRectTextureMake(0,0,0,0,1024,1024);
	/**
	 * The first three currency pieces sit side by side on the row at y 695, all 41 high: little
	 * covers x 121 to 213 (121+92), medium continues to 257 (213+44) and big to 326 (257+69). Huge
	 * lies elsewhere, at 225,654, and is 40 high.
	 */
	public static AG2DRectTexture texturePrimary_currency_little = AG2DRectTexture.AG2DRectTextureMake(121,695,92,41,1024,1024);
	public static AG2DRectTexture texturePrimary_currency_medium = AG2DRectTexture.AG2DRectTextureMake(213,695, 44,41, 1024,1024);
	public static AG2DRectTexture texturePrimary_currency_big = AG2DRectTexture.AG2DRectTextureMake(257,695,69,41, 1024,1024);
	public static AG2DRectTexture texturePrimary_currency_huge = AG2DRectTexture.AG2DRectTextureMake(225,654,64,40, 1024,1024);
	/**
	 * A 21 by 21 square on the top edge at y 0. textureParticleLava reuses that size at 0,1003, so
	 * it ends exactly on the sheet's bottom edge, since 1003+21=1024.
	 */
	public static AG2DRectTexture textureParticleStandard = AG2DRectTexture.AG2DRectTextureMake(150,0,21,21,1024,1024);
	/**
	 * The filled and hollow star icons are stacked: the first runs from y 166 to 259 (166+93),
	 * where the hollow one begins at the same x 439 and width 97.
	 */
	public static AG2DRectTexture textureIconStarCenter = AG2DRectTexture.AG2DRectTextureMake(439,166,97,93,1024,1024);
	public static AG2DRectTexture textureIconStarCenterHueca = AG2DRectTexture.AG2DRectTextureMake(439,259,97,92,1024,1024);
	public static AG2DRectTexture textureIconLiveBroken = AG2DRectTexture.AG2DRectTextureMake(625,509,89,99,1024,1024);
	public static AG2DRectTexture textureIconPositive = AG2DRectTexture.AG2DRectTextureMake(440,242,86,65,1024,1024);
	public static AG2DRectTexture textureIconNegative = AG2DRectTexture.AG2DRectTextureMake(491,619,62,62,1024,1024);
	public static AG2DRectTexture textureIconCandado = AG2DRectTexture.AG2DRectTextureMake(625,549,40,61,1024,1024);
	public static AG2DRectTexture textureIconCarroCompra = AG2DRectTexture.AG2DRectTextureMake(621,346,64,54,1024,1024);
	public static AG2DRectTexture textureIconSpecialOffer = AG2DRectTexture.AG2DRectTextureMake(924,522,100,99,1024,1024);
	public static AG2DRectTexture textureIconSobre = AG2DRectTexture.AG2DRectTextureMake(806,530,61,65,1024,1024);
	
	public static AG2DRectTexture textureLine = AG2DRectTexture.AG2DRectTextureMake(216, 23, 30, 1, 1024, 1024);
	public static AG2DRectTexture textureCircle = AG2DRectTexture.AG2DRectTextureMake(280, 420, 90, 92, 1024, 1024);
	public static AG2DRectTexture missionsBook = AG2DRectTexture.AG2DRectTextureMake(330, 540, 59, 63, 1024, 1024);
	public static AG2DRectTexture textureMenuSuperior = AG2DRectTexture.AG2DRectTextureMake(285, 106, 260, 60, 1024, 1024);
	/**
	 * Spans the same area as the nine pieces of textureButtonComplexBlueWhiteRects. Across, it
	 * runs from x 50 to 131 (50+81), matching the last column's far edge 93+38. Down, it runs from
	 * y 0 to 83, against the pieces' bottom at 41+41=82.
	 */
	public static AG2DRectTexture textureButtonBlue = AG2DRectTexture.AG2DRectTextureMake(50, 0, 81, 83, 1024, 1024);
	public static AG2DRectTexture textureButtonArrow = AG2DRectTexture.AG2DRectTextureMake(335, 269, 83, 117, 1024, 1024);
	public static AG2DRectTexture textureButtonBooster = AG2DRectTexture.AG2DRectTextureMake(96, 542, 84, 84, 1024, 1024);
	/**
	 * The multiplier stars all measure 56 by 63. x2 to x5 step by that width along y 773 (221,
	 * 277, 333, 389), and x10 and x25 sit one row up at y 709, again 56 apart (231, 287). x1
	 * stands alone at 292,646.
	 */
	public static AG2DRectTexture star_x1 = AG2DRectTexture.AG2DRectTextureMake(292, 646, 56, 63, 1024, 1024);
	public static AG2DRectTexture star_x2 = AG2DRectTexture.AG2DRectTextureMake(221, 773, 56, 63, 1024, 1024);
	public static AG2DRectTexture star_x3 = AG2DRectTexture.AG2DRectTextureMake(277, 773, 56, 63, 1024, 1024);
	public static AG2DRectTexture star_x4 = AG2DRectTexture.AG2DRectTextureMake(333, 773, 56, 63, 1024, 1024);
	public static AG2DRectTexture star_x5 = AG2DRectTexture.AG2DRectTextureMake(389, 773, 56, 63, 1024, 1024);
	public static AG2DRectTexture star_x10 = AG2DRectTexture.AG2DRectTextureMake(231, 709, 56, 63, 1024, 1024);
	public static AG2DRectTexture star_x25 = AG2DRectTexture.AG2DRectTextureMake(287, 709, 56, 63, 1024, 1024);
	public static AG2DRectTexture textureMarcoGris = AG2DRectTexture.AG2DRectTextureMake(268, 274, 67, 67, 1024, 1024);
	public static AG2DRectTexture textureBallBlack = AG2DRectTexture.AG2DRectTextureMake(617,874,50,50,1024,1024);
	public static AG2DRectTexture textureTimeExtraString = AG2DRectTexture.AG2DRectTextureMake(567,924,50,50,1024,1024);
	public static AG2DRectTexture textureStarRounded = AG2DRectTexture.AG2DRectTextureMake(857,874,34,33,1024,1024);
	public static AG2DRectTexture textureParticleFog = AG2DRectTexture.AG2DRectTextureMake(1, 983, 40, 41, 1024, 1024);
	/**
	 * Floats are accepted, so a rectangle need not fall on whole units: this one spans x 0 to 42.5
	 * and y 933 to 975.5.
	 */
	public static AG2DRectTexture textureParticleHeiser = AG2DRectTexture.AG2DRectTextureMake(0, 933, 42.5f, 42.5f, 1024, 1024);
	public static AG2DRectTexture textureParticleSmoke = AG2DRectTexture.AG2DRectTextureMake(57, 967, 57, 57, 1024, 1024);
	public static AG2DRectTexture textureParticleSand = AG2DRectTexture.AG2DRectTextureMake(123, 968, 47, 56, 1024, 1024);
	public static AG2DRectTexture textureParticleSand2 = AG2DRectTexture.AG2DRectTextureMake(975, 190, 47, 56, 1024, 1024);
	public static AG2DRectTexture textureParticleLava = AG2DRectTexture.AG2DRectTextureMake(0, 1003, 21, 21, 1024, 1024);
	public static AG2DRectTexture textureParticleDestello4 = AG2DRectTexture.AG2DRectTextureMake(24, 995, 28, 29, 1024, 1024);
	public static AG2DRectTexture textureParticleDestello8 = AG2DRectTexture.AG2DRectTextureMake(53, 935, 27, 29, 1024, 1024);
	public static AG2DRectTexture textureParticleLlama = AG2DRectTexture.AG2DRectTextureMake(180, 965, 25, 25, 1024, 1024);
	public static AG2DRectTexture textureParticleEspurna = AG2DRectTexture.AG2DRectTextureMake(1, 975, 14, 13, 1024, 1024);
	public static AG2DRectTexture textureParticleChispaAmarilla = AG2DRectTexture.AG2DRectTextureMake(5, 992, 5, 5, 1024, 1024);
	public static AG2DRectTexture textureIndicadorNivel = AG2DRectTexture.AG2DRectTextureMake(0, 816, 42, 43, 1024, 1024);
	public static AG2DRectTexture textureResplandorLive = AG2DRectTexture.AG2DRectTextureMake(923, 757, 100, 109, 1024, 1024);
	public static AG2DRectTexture textureCoinDR1 = AG2DRectTexture.AG2DRectTextureMake(668, 310, 46, 36, 1024, 1024);
	public static AG2DRectTexture textureCoinDR2 = AG2DRectTexture.AG2DRectTextureMake(621, 290, 48, 48, 1024, 1024);

	/**
	 * The two snowflakes sit side by side near the bottom right: the second ends at 974 (934+40),
	 * just left of the first at 975, which ends at 1023 (975+48).
	 */
	public static AG2DRectTexture textureParticleCopoNieve = AG2DRectTexture.AG2DRectTextureMake(975, 971, 48, 52, 1024, 1024);
	public static AG2DRectTexture textureParticleCopoNieve2= AG2DRectTexture.AG2DRectTextureMake(934, 980, 40, 40, 1024, 1024);
		
	public static AG2DRectTexture halfTextureButtonMenu = AG2DRectTexture.AG2DRectTextureMake(514, 352, 84, 42, 1024, 1024);
	
	/**
	 * The icons on the rows at y 976 and 977 are 48 and 47 high, so each ends on the bottom edge
	 * (976+48 and 977+47 both give 1024). Making one taller would carry it past the sheet.
	 */
	public static AG2DRectTexture starIconWhite = AG2DRectTexture.AG2DRectTextureMake(537, 977, 50, 47, 1024, 1024);
	/**
	 * Left to right, the row runs iconMenu at 827, iconPlus at 874 (827+47), iconPause at 921
	 * (874+47) and iconTrophy at 968 (921+47), whose width of 56 ends it at 1024.
	 */
	public static AG2DRectTexture iconTrophy = AG2DRectTexture.AG2DRectTextureMake(968, 977, 56, 47, 1024, 1024);
	public static AG2DRectTexture iconRemoveADS = AG2DRectTexture.AG2DRectTextureMake(0, 901, 71, 71, 1024, 1024);
	public static AG2DRectTexture iconPlus = AG2DRectTexture.AG2DRectTextureMake(874, 977, 47, 47, 1024, 1024);
	public static AG2DRectTexture iconMenu = AG2DRectTexture.AG2DRectTextureMake(827, 977, 47, 47, 1024, 1024);
	public static AG2DRectTexture iconPause = AG2DRectTexture.AG2DRectTextureMake(921, 977, 47, 47, 1024, 1024);
	/**
	 * Going leftwards, each icon ends where the next starts: treasureIcon's 588+53=641 is
	 * moreGamesIcon, 641+66=707 is heartIcon, 707+53=760 is videoIcon and 760+67=827 is iconMenu.
	 */
	public static AG2DRectTexture videoIcon = AG2DRectTexture.AG2DRectTextureMake(760, 976, 67, 48, 1024, 1024);
	public static AG2DRectTexture playIcon = AG2DRectTexture.AG2DRectTextureMake(982, 885, 42, 47, 1024, 1024);
	public static AG2DRectTexture heartIcon = AG2DRectTexture.AG2DRectTextureMake(707, 976, 53, 48, 1024, 1024);
	public static AG2DRectTexture upgradeIcon = AG2DRectTexture.AG2DRectTextureMake(926, 926, 42, 51, 1024, 1024);
	public static AG2DRectTexture moreGamesIcon = AG2DRectTexture.AG2DRectTextureMake(641, 976, 66, 48, 1024, 1024);
	public static AG2DRectTexture treasureIcon = AG2DRectTexture.AG2DRectTextureMake(588, 976, 53, 48, 1024, 1024);
	/**
	 * sunIcon covers 448 to 496, and moonIcon covers 496 to 537, where starIconWhite begins.
	 */
	public static AG2DRectTexture sunIcon = AG2DRectTexture.AG2DRectTextureMake(448, 976, 48, 48, 1024, 1024);
	public static AG2DRectTexture moonIcon = AG2DRectTexture.AG2DRectTextureMake(496, 976, 41, 48, 1024, 1024);
	public static AG2DRectTexture shareIcon = AG2DRectTexture.AG2DRectTextureMake(411, 976, 37, 48, 1024, 1024);
	public static AG2DRectTexture dianaIcon = AG2DRectTexture.AG2DRectTextureMake(353, 976, 58, 48, 1024, 1024);
	public static AG2DRectTexture homeIcon = AG2DRectTexture.AG2DRectTextureMake(306, 976, 47, 48, 1024, 1024);
	public static AG2DRectTexture restartIcon = AG2DRectTexture.AG2DRectTextureMake(251, 976, 55, 48, 1024, 1024);
	public static AG2DRectTexture bossIcon = AG2DRectTexture.AG2DRectTextureMake(206, 976, 45, 48, 1024, 1024);
	/**
	 * From candadoIcon rightwards the widths chain the same way: 169+37=206 bossIcon, 206+45=251
	 * restartIcon, 251+55=306 homeIcon, 306+47=353 dianaIcon, 353+58=411 shareIcon and 411+37=448
	 * sunIcon.
	 */
	public static AG2DRectTexture candadoIcon = AG2DRectTexture.AG2DRectTextureMake(169, 976, 37, 48, 1024, 1024);
	/**
	 * Same x and width as candadoIcon, but on the row at y 929. It starts a second strip that
	 * continues with temporalBoosterIcon at 206 (169+37).
	 */
	public static AG2DRectTexture candadoAbiertoIcon = AG2DRectTexture.AG2DRectTextureMake(169, 929, 37, 48, 1024, 1024);
	public static AG2DRectTexture newIcon = AG2DRectTexture.AG2DRectTextureMake(842, 936, 84, 40, 1024, 1024);

	public static AG2DRectTexture iconCorona = AG2DRectTexture.AG2DRectTextureMake(969, 932, 55, 45, 1024, 1024);
	/**
	 * Along y 929 the strip goes on as 206+48=254 iconBoosters, 254+32=286 iconCards, 286+37=323
	 * iconPrestige, 323+65=388 iconCannons, 388+58=446 iconShop and 446+46=492 iconOptions.
	 * coinWhiteCards at 538 and coinRelampagoWhiteCards at 586 (538+48) follow on the same row.
	 */
	public static AG2DRectTexture temporalBoosterIcon = AG2DRectTexture.AG2DRectTextureMake(206, 929, 48, 47, 1024, 1024);
	public static AG2DRectTexture iconVideoGreenStroke = AG2DRectTexture.AG2DRectTextureMake(991, 758, 32, 27, 1024, 1024);
	public static AG2DRectTexture iconOptions = AG2DRectTexture.AG2DRectTextureMake(492, 929, 45, 47, 1024, 1024);
	public static AG2DRectTexture iconRocketMap = AG2DRectTexture.AG2DRectTextureMake(750, 751, 57, 57, 1024, 1024);
	public static AG2DRectTexture iconBoosters = AG2DRectTexture.AG2DRectTextureMake(254, 929, 32, 47, 1024, 1024);
	public static AG2DRectTexture iconCannons = AG2DRectTexture.AG2DRectTextureMake(388, 929, 58, 47, 1024, 1024);
	public static AG2DRectTexture iconCards = AG2DRectTexture.AG2DRectTextureMake(286, 929, 37, 47, 1024, 1024);
	public static AG2DRectTexture iconPrestige = AG2DRectTexture.AG2DRectTextureMake(323, 929, 65, 47, 1024, 1024);
	public static AG2DRectTexture iconShop = AG2DRectTexture.AG2DRectTextureMake(446, 929, 46, 47, 1024, 1024);
	/**
	 * Sits right under adsIconComposedBase, which ends at y 728 (707+21). Like it, this rectangle
	 * reaches the right edge, since 994+30=1024.
	 */
	public static AG2DRectTexture iconPlusWhiteBlue = AG2DRectTexture.AG2DRectTextureMake(994, 728, 30, 30, 1024, 1024);
	
	/**
	 * The grey base ends on the bottom edge (985+39=1024). The four mouth rectangles below it have
	 * widths 27, 40, 42 and 62, in the order listed.
	 */
	public static AG2DRectTexture baseCannonGris = AG2DRectTexture.AG2DRectTextureMake(0,985, 72, 39, 1024,1024);
	public static AG2DRectTexture bocaCannonGris = AG2DRectTexture.AG2DRectTextureMake(0,972, 27, 11, 1024,1024);
	public static AG2DRectTexture bocaDoubleCannonGris = AG2DRectTexture.AG2DRectTextureMake(73,1009, 40, 15, 1024,1024);
	public static AG2DRectTexture bocaTripleCannonGris = AG2DRectTexture.AG2DRectTextureMake(73,994, 42, 15, 1024,1024);
	public static AG2DRectTexture bocaCuadrupleCannonGris = AG2DRectTexture.AG2DRectTextureMake(80,946, 62, 27, 1024,1024);
	
	/**
	 * Given as the float 27.0f, like textureParticleHeiser. The value is whole, so it equals the
	 * integer form.
	 */
	public static AG2DRectTexture bubbleWhite = AG2DRectTexture.AG2DRectTextureMake(0,628, 27.0f, 27.0f, 1024,1024);
	
	/**
	 * The inner square is inset by 10 on every side of blockSquareWhite. It starts at 10,665
	 * against 0,655 and ends at 81 (10+71) and 735 (665+70), leaving 91-81=10 and 745-735=10.
	 */
	public static AG2DRectTexture blockSquareWhiteInside = AG2DRectTexture.AG2DRectTextureMake(10,665, 71, 70, 1024,1024);
	public static AG2DRectTexture blockSquareWhite = AG2DRectTexture.AG2DRectTextureMake(0,655, 91, 90, 1024,1024);
	public static AG2DRectTexture blockCircleWhite = AG2DRectTexture.AG2DRectTextureMake(91,655, 91, 90, 1024,1024);
	/**
	 * Covers the right part of blockCircleWhite. It ends at x 182 (137+45), the same right edge as
	 * 91+91, and spans y 657 to 744, inside 655 to 745.
	 */
	public static AG2DRectTexture blockCircleWhiteMitad = AG2DRectTexture.AG2DRectTextureMake(137,657, 45, 87, 1024,1024);
	/**
	 * The frame versions sit directly under the filled blocks, at the same x and size, since
	 * 655+90=745.
	 */
	public static AG2DRectTexture blockSquareWhiteMarco = AG2DRectTexture.AG2DRectTextureMake(0,745, 91, 90, 1024,1024);
	public static AG2DRectTexture blockCircleWhiteMarco = AG2DRectTexture.AG2DRectTextureMake(91,745, 91, 90, 1024,1024);
	
	
	/**
	 * Icons of 42 by 42 are laid on two strips, at y 836 and y 878, in columns 42 apart, so x
	 * divided by 42 gives the column. fasterLaunchIcon is column 0, doubleCannonIcon column 1
	 * (42), tripleCannonIcon column 2 (84) and timeFreezerIcon column 3 (126).
	 */
	public static AG2DRectTexture fasterLaunchIcon = AG2DRectTexture.AG2DRectTextureMake(0,836,42,42,1024,1024);
	public static AG2DRectTexture cannonPowerIcon = AG2DRectTexture.AG2DRectTextureMake(378,836,42,42,1024,1024);	
	public static AG2DRectTexture doubleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(42,836,42,42,1024,1024);
	public static AG2DRectTexture tripleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(84,836,42,42,1024,1024);
	/**
	 * One strip lower, at y 878 (836+42). 546/42 puts it in column 13, right under slowIcon.
	 */
	public static AG2DRectTexture bulletsIcon = AG2DRectTexture.AG2DRectTextureMake(546,878,42,42,1024,1024);
	public static AG2DRectTexture bubblesReinforcement = AG2DRectTexture.AG2DRectTextureMake(714,878,42,42,1024,1024);	
	public static AG2DRectTexture cuadrupleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(126,878,42,42,1024,1024);
	public static AG2DRectTexture quintupleCannonIcon = AG2DRectTexture.AG2DRectTextureMake(84,878,42,42,1024,1024);
	public static AG2DRectTexture timeFreezerIcon = AG2DRectTexture.AG2DRectTextureMake(126,836,42,42,1024,1024);
	public static AG2DRectTexture powerBallsIcon = AG2DRectTexture.AG2DRectTextureMake(168,836,42,42,1024,1024);
	public static AG2DRectTexture multicolorBallsIcon = AG2DRectTexture.AG2DRectTextureMake(420,836,42,42,1024,1024);
	public static AG2DRectTexture bombIcon = AG2DRectTexture.AG2DRectTextureMake(462,836,42,42,1024,1024);
	public static AG2DRectTexture slowIcon = AG2DRectTexture.AG2DRectTextureMake(546,836,42,42,1024,1024);
	public static AG2DRectTexture dollarIcon = AG2DRectTexture.AG2DRectTextureMake(504,836,42,42,1024,1024);
	/**
	 * Column 10 of the lower strip (420/42), under multicolorBallsIcon at 420,836.
	 */
	public static AG2DRectTexture dollarIconTriple = AG2DRectTexture.AG2DRectTextureMake(420,878,42,42,1024,1024);
	public static AG2DRectTexture starsMultiplierIcon = AG2DRectTexture.AG2DRectTextureMake(588,836,42,42,1024,1024);
	public static AG2DRectTexture starsFactoryIcon = AG2DRectTexture.AG2DRectTextureMake(630,836,42,42,1024,1024);
	public static AG2DRectTexture stormIcon = AG2DRectTexture.AG2DRectTextureMake(672,836,42,42,1024,1024);
	public static AG2DRectTexture starsFactoryIconWhite = AG2DRectTexture.AG2DRectTextureMake(795,929,47,47,1024,1024);
	
	/**
	 * The red, green, blue and yellow auto cannons take columns 5 to 8 of the y 836 strip (210/42
	 * to 336/42). The white one is at column 17 (714/42).
	 */
	public static AG2DRectTexture autoCannonRed = AG2DRectTexture.AG2DRectTextureMake(210,836,42,42,1024,1024);
	public static AG2DRectTexture autoCannonGreen = AG2DRectTexture.AG2DRectTextureMake(252,836,42,42,1024,1024);
	public static AG2DRectTexture autoCannonBlue = AG2DRectTexture.AG2DRectTextureMake(294,836,42,42,1024,1024);
	public static AG2DRectTexture autoCannonYellow = AG2DRectTexture.AG2DRectTextureMake(336,836,42,42,1024,1024);
	public static AG2DRectTexture autoCannonWhite = AG2DRectTexture.AG2DRectTextureMake(714,836,42,42,1024,1024);

	/**
	 * Both rail gun rectangles are on the y 878 strip: autoCannonRailGunIzquierdo at column 11
	 * (462) and autoCannonRailGunDerecho at column 12 (504).
	 */
	public static AG2DRectTexture autoCannonRailGunDerecho = AG2DRectTexture.AG2DRectTextureMake(504,878,42,42,1024,1024);
	public static AG2DRectTexture autoCannonRailGunIzquierdo = AG2DRectTexture.AG2DRectTextureMake(462,878,42,42,1024,1024);
	
	/**
	 * The red to yellow orb variants sit 42 lower than the plain ones, in the same columns 5 to 8
	 * (836+42=878). The white orb is instead at column 9 (378/42).
	 */
	public static AG2DRectTexture autoCannonRedOrb = AG2DRectTexture.AG2DRectTextureMake(210,878,42,42,1024,1024);
	public static AG2DRectTexture autoCannonGreenOrb = AG2DRectTexture.AG2DRectTextureMake(252,878,42,42,1024,1024);
	public static AG2DRectTexture autoCannonBlueOrb = AG2DRectTexture.AG2DRectTextureMake(294,878,42,42,1024,1024);
	public static AG2DRectTexture autoCannonYellowOrb = AG2DRectTexture.AG2DRectTextureMake(336,878,42,42,1024,1024);	
	public static AG2DRectTexture autoCannonWhiteOrb = AG2DRectTexture.AG2DRectTextureMake(378,878,42,42,1024,1024);
	
	/**
	 * The machine gun set runs across columns 18 to 22 of the y 878 strip, from 756 to 924 in
	 * steps of 42, with the last ending at 966.
	 */
	public static AG2DRectTexture machineGunRed = AG2DRectTexture.AG2DRectTextureMake(756,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunGreen = AG2DRectTexture.AG2DRectTextureMake(798,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunBlue = AG2DRectTexture.AG2DRectTextureMake(840,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunYellow = AG2DRectTexture.AG2DRectTextureMake(882,878,42,42,1024,1024);
	public static AG2DRectTexture machineGunMulticolor = AG2DRectTexture.AG2DRectTextureMake(924,878,42,42,1024,1024);
	
	/**
	 * Column 4 of the y 878 strip (168/42).
	 */
	public static AG2DRectTexture offerwallIcon = AG2DRectTexture.AG2DRectTextureMake(168,878,42,42,1024,1024);
	public static AG2DRectTexture trofeoBordeBlanco = AG2DRectTexture.AG2DRectTextureMake(567,102,53,49,1024,1024);
	
	/**
	 * Same five columns as the machine gun set (756 to 924), on a strip at y 709.
	 */
	public static AG2DRectTexture missileLauncherRed = AG2DRectTexture.AG2DRectTextureMake(756,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherGreen = AG2DRectTexture.AG2DRectTextureMake(798,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherBlue = AG2DRectTexture.AG2DRectTextureMake(840,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherYellow = AG2DRectTexture.AG2DRectTextureMake(882,709,42,42,1024,1024);
	public static AG2DRectTexture missileLauncherMulticolor = AG2DRectTexture.AG2DRectTextureMake(924,709,42,42,1024,1024);
	
	/**
	 * Again those five columns, now on the y 836 strip.
	 */
	public static AG2DRectTexture baseCannonsRed = AG2DRectTexture.AG2DRectTextureMake(756,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsGreen = AG2DRectTexture.AG2DRectTextureMake(798,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsBlue = AG2DRectTexture.AG2DRectTextureMake(840,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsYellow = AG2DRectTexture.AG2DRectTextureMake(882,836,42,42,1024,1024);
	public static AG2DRectTexture baseCannonsMulticolor = AG2DRectTexture.AG2DRectTextureMake(924,836,42,42,1024,1024);
	
	/**
	 * Directly above missileLauncherMulticolor, with the same x of 924, since 667+42=709.
	 */
	public static AG2DRectTexture missilePod = AG2DRectTexture.AG2DRectTextureMake(924,667,42,42,1024,1024);
	public static AG2DRectTexture missilePodGame = AG2DRectTexture.AG2DRectTextureMake(0,887,24,14,1024,1024);
	
	/**
	 * The three ads pieces stack downward from y 670: text to 687 (670+17), stroke to 707 (687+20)
	 * and base to 728 (707+21). Each ends at the right edge, as 1006+18 and 996+28 both give 1024.
	 */
	public static AG2DRectTexture adsIconComposedBase = AG2DRectTexture.AG2DRectTextureMake(996,707, 28, 21, 1024, 1024);
	public static AG2DRectTexture adsIconComposedStroke = AG2DRectTexture.AG2DRectTextureMake(996,687, 28, 20, 1024, 1024);
	public static AG2DRectTexture adsIconComposedText = AG2DRectTexture.AG2DRectTextureMake(1006,670, 18, 17, 1024, 1024);
	
	/**
	 * The top 40 of blockCircleWhite: same position 91,655 and width 91, but 40 high instead of
	 * 90.
	 */
	public static AG2DRectTexture baseAutoCannon = AG2DRectTexture.AG2DRectTextureMake(91,655, 91, 40, 1024,1024);
	public static AG2DRectTexture bocaAutoCannon = AG2DRectTexture.AG2DRectTextureMake(115,990, 25, 34, 1024,1024);
	
	public static AG2DRectTexture railgun = AG2DRectTexture.AG2DRectTextureMake(971,785, 53, 45, 1024,1024);
	
	
	/**
	 * The laser strip ends at x 192 (182+10), where the orb pieces begin. orbTopWhite covers y 701
	 * to 726 (701+25), where orbWhite starts.
	 */
	public static AG2DRectTexture laserOrbWhite = AG2DRectTexture.AG2DRectTextureMake(182,736,10,27,1024,1024);
	public static AG2DRectTexture orbWhite = AG2DRectTexture.AG2DRectTextureMake(192,726,37,37,1024,1024);
	public static AG2DRectTexture orbTopWhite = AG2DRectTexture.AG2DRectTextureMake(192,701,37,25,1024,1024);
	
	/**
	 * The plain and color gun pieces share x 369 and a size of 22 by 38, stacked at y 697 and 735
	 * (697+38). The bullet sits just right of them at 391 (369+22).
	 */
	public static AG2DRectTexture machineGun = AG2DRectTexture.AG2DRectTextureMake(369,697,22,38,1024,1024);
	public static AG2DRectTexture machineGunColor = AG2DRectTexture.AG2DRectTextureMake(369,735,22,38,1024,1024);
	public static AG2DRectTexture machineGunBullet = AG2DRectTexture.AG2DRectTextureMake(391,717,13,28,1024,1024);
	
	/**
	 * The launcher spans x 391 to 416 (391+25), where the rocket starts. The rocket ends at y 717
	 * (682+35), where rocketColor begins at x 418.
	 */
	public static AG2DRectTexture rocketLauncher = AG2DRectTexture.AG2DRectTextureMake(391,687,25,30,1024,1024);
	public static AG2DRectTexture rocketLauncherColor = AG2DRectTexture.AG2DRectTextureMake(405,731,14,14,1024,1024);
	public static AG2DRectTexture rocket = AG2DRectTexture.AG2DRectTextureMake(416,682,23,35,1024,1024);
	public static AG2DRectTexture rocketColor = AG2DRectTexture.AG2DRectTextureMake(418,717,8,19,1024,1024);
	
	
	public static AG2DRectTexture loseLine = AG2DRectTexture.AG2DRectTextureMake(142,973,13,50,1024,1024);
	
	/**
	 * The boss pieces end at the right edge, since 999+25 and 985+39 both give 1024. The second
	 * eye ends at 999, where the first begins, and the mouth starts at y 644, just under the first
	 * eye (623+21).
	 */
	public static AG2DRectTexture eyes_boss1 = AG2DRectTexture.AG2DRectTextureMake(999, 623, 25, 21, 1024,1024);
	public static AG2DRectTexture eyes_boss2 = AG2DRectTexture.AG2DRectTextureMake(980, 623, 19, 19, 1024,1024);
	public static AG2DRectTexture mouth_boss1 = AG2DRectTexture.AG2DRectTextureMake(985, 644, 39, 13, 1024,1024);
	
	/**
	 * The blue storm is split in three along y 763, each 33 high: 182 to 204 (182+22), a 3-wide
	 * middle to 207, then 13 wide to 220.
	 */
	public static AG2DRectTexture stormAzulIzquierda = AG2DRectTexture.AG2DRectTextureMake(182,763,22,33,1024,1024);
	public static AG2DRectTexture stormAzulCentro = AG2DRectTexture.AG2DRectTextureMake(204,763,3,33,1024,1024);
	public static AG2DRectTexture stormAzulDerecha = AG2DRectTexture.AG2DRectTextureMake(207,763,13,33,1024,1024);
	
	/**
	 * The grey storm has only two pieces, 182 to 207 (182+25) and a 10-wide middle to 217. Both
	 * are 40 high at y 796, just under the blue set (763+33).
	 */
	public static AG2DRectTexture stormGrisIzquierda = AG2DRectTexture.AG2DRectTextureMake(182,796,25,40,1024,1024);
	public static AG2DRectTexture stormGrisCentro = AG2DRectTexture.AG2DRectTextureMake(207,796,10,40,1024,1024);
	
	/**
	 * Columns 14, 15 and 16 of the y 878 strip (588, 630 and 672 divided by 42).
	 */
	public static AG2DRectTexture starsQuality = AG2DRectTexture.AG2DRectTextureMake(588,878,42,42,1024,1024);
	public static AG2DRectTexture giftBoxCard = AG2DRectTexture.AG2DRectTextureMake(630,878,42,42,1024,1024);
	public static AG2DRectTexture giftBoxTime = AG2DRectTexture.AG2DRectTextureMake(672,878,42,42,1024,1024);
	
	public static AG2DRectTexture cartaInterrogante = AG2DRectTexture.AG2DRectTextureMake(532,530,64,79,1024,1024);
	
	public static AG2DRectTexture marcoBlancoBoton = AG2DRectTexture.AG2DRectTextureMake(481,776,59,60,1024,1024);

	/**
	 * All three share y 785 and height 16. The left piece covers 951 to 961, where the right piece
	 * starts, and the centre piece is 4 wide at 959.
	 */
	public static AG2DRectTexture baseInferiorBotonesIzquierda = AG2DRectTexture.AG2DRectTextureMake(951,785,10,16,1024,1024);
	public static AG2DRectTexture baseInferiorBotonesDerecha = AG2DRectTexture.AG2DRectTextureMake(961,785,10,16,1024,1024);
	public static AG2DRectTexture baseInferiorBotonesCentro = AG2DRectTexture.AG2DRectTextureMake(959,785,4,16,1024,1024);


	public static AG2DRectTexture giftBox = AG2DRectTexture.AG2DRectTextureMake(541, 765, 63, 71, 1024, 1024);

	/**
	 * The horizontal piece is 125 long and 18 thick; the vertical one is 8 thick and 134 long.
	 * Both end at y 836 (818+18 and 702+134), the row where the y 836 icon strip lies.
	 */
	public static AG2DRectTexture cartaActivablePiezaHorizontal = AG2DRectTexture.AG2DRectTextureMake(612,818,125,18,1024,1024);
	public static AG2DRectTexture cartaActivablePiezaVertical = AG2DRectTexture.AG2DRectTextureMake(604,702,8,134,1024,1024);
	
	/**
	 * Same rectangle values as machineGunRed (756,878), but built by a separate call, so
	 * reassigning one of the two fields leaves the other as it is.
	 */
	public static AG2DRectTexture baseBoosterCirculoBlanco = AG2DRectTexture.AG2DRectTextureMake(756,878,42,42,1024,1024);
	
	/**
	 * evolutionIcon_0 is the 34 square above the four colored ones. Those sit at y 755, 62 high,
	 * in the order Red, Blue, Orange, Green from x 612 (612+34=646, 646+35=681, 681+34=715).
	 */
	public static AG2DRectTexture evolutionIcon_0 = AG2DRectTexture.AG2DRectTextureMake(612,721,34,34,1024,1024);
	public static AG2DRectTexture  evolutionIcon_Red = AG2DRectTexture.AG2DRectTextureMake(612,755,34,62,1024,1024);
	public static AG2DRectTexture evolutionIcon_Blue = AG2DRectTexture.AG2DRectTextureMake(646,755,35,62,1024,1024);
	public static AG2DRectTexture evolutionIcon_Orange = AG2DRectTexture.AG2DRectTextureMake(681,755,34,62,1024,1024);
	public static AG2DRectTexture evolutionIcon_Green = AG2DRectTexture.AG2DRectTextureMake(715,755,35,62,1024,1024);

	/**
	 * Ends at y 721 (705+16), where evolutionIcon_0 begins at the same x of 612.
	 */
	public static AG2DRectTexture evolutionBarraAmarilla = AG2DRectTexture.AG2DRectTextureMake(612,705,25 ,16,1024,1024);
	
	public static AG2DRectTexture relampago = AG2DRectTexture.AG2DRectTextureMake(946,622,33,45,1024,1024);

	public static AG2DRectTexture optionsIconBackground = AG2DRectTexture.AG2DRectTextureMake(230,648,61,61,1024,1024);
	
	/**
	 * The open padlock covers y 687 to 722 (687+35), where the closed one starts. Both are 24 wide
	 * at x 966.
	 */
	public static AG2DRectTexture candadoCerrado = AG2DRectTexture.AG2DRectTextureMake(966,722,24,31,1024,1024);
	public static AG2DRectTexture candadoAbierto = AG2DRectTexture.AG2DRectTextureMake(966,687,24,35,1024,1024);
	
	/**
	 * The plane's color layer starts at x 607, the base's right edge (554+53), and shares its top
	 * at y 610.
	 */
	public static AG2DRectTexture avionBase = AG2DRectTexture.AG2DRectTextureMake(554,610,53,59,1024,1024);
	public static AG2DRectTexture avionColor = AG2DRectTexture.AG2DRectTextureMake(607,610,50,30,1024,1024);
	public static AG2DRectTexture iconoBombardero = AG2DRectTexture.AG2DRectTextureMake(463,746,29,27,1024,1024);
	
	/**
	 * On the row near y 583, starWhite runs from 227 to 292 (227+65), where coin begins. Coin ends
	 * at 355 (292+63), and coinRelampago starts at 356 and ends at 421, where coinIngot begins.
	 */
	public static AG2DRectTexture coin = AG2DRectTexture.AG2DRectTextureMake(292,583,63,63,1024,1024);
	public static AG2DRectTexture coinWhite = AG2DRectTexture.AG2DRectTextureMake(861,623,43,43,1024,1024);
	
	public static AG2DRectTexture starWhite = AG2DRectTexture.AG2DRectTextureMake(227,585,65,63,1024,1024);
	public static AG2DRectTexture coinWhiteCards = AG2DRectTexture.AG2DRectTextureMake(538,929,48,48,1024,1024);
	
	public static AG2DRectTexture coinRelampago = AG2DRectTexture.AG2DRectTextureMake(356,583,65,63,1024,1024);
	/**
	 * The white versions sit at y 623, left to right: coinIngotWhite from 779 to 815 (779+36),
	 * coinRelampagoWhite from 815 to 860 (815+45), then coinWhite at 861.
	 */
	public static AG2DRectTexture coinRelampagoWhite = AG2DRectTexture.AG2DRectTextureMake(815,623,45,43,1024,1024);
	public static AG2DRectTexture coinRelampagoWhiteCards = AG2DRectTexture.AG2DRectTextureMake(586,929,48,48,1024,1024);
	
	public static AG2DRectTexture coinIngot = AG2DRectTexture.AG2DRectTextureMake(421,583,53,63,1024,1024);
	public static AG2DRectTexture coinIngotWhite = AG2DRectTexture.AG2DRectTextureMake(779,623,36,48,1024,1024);
	
	/**
	 * The four alien bases have different heights but all end at y 535 (508+27, 505+30, 509+26,
	 * 505+30). They run side by side from x 0, with the next starting at 39, 76 (39+37), 110
	 * (76+34) and 147 (110+37).
	 */
	public static AG2DRectTexture baseAlien1= AG2DRectTexture.AG2DRectTextureMake(0,508,39,27, 1024, 1024);
	public static AG2DRectTexture baseAlien2= AG2DRectTexture.AG2DRectTextureMake(39,505,37,30, 1024, 1024);
	public static AG2DRectTexture baseAlien3= AG2DRectTexture.AG2DRectTextureMake(76,509,34,26, 1024, 1024);
	public static AG2DRectTexture baseAlien4= AG2DRectTexture.AG2DRectTextureMake(110,505,37,30, 1024, 1024);
	
	/**
	 * The bubble starts at x 147, just right of baseAlien4, and the tentacles start at y 535, the
	 * line the bases end on.
	 */
	public static AG2DRectTexture burbujaAlien = AG2DRectTexture.AG2DRectTextureMake(147,496,49,39, 1024, 1024);
	public static AG2DRectTexture tentaculosAlien = AG2DRectTexture.AG2DRectTextureMake(180,535,42,20, 1024, 1024);
	
	/**
	 * The eyes shrink and stack upward at x 1. Eye 4 ends at 470 (462+8), where eye 3 starts; eye
	 * 3 ends at 480, eye 2 at 489 and eye 1 at 506.
	 */
	public static AG2DRectTexture ojoBlancoAlien1 = AG2DRectTexture.AG2DRectTextureMake(1, 489, 16, 17, 1024,1024);
	public static AG2DRectTexture ojoBlancoAlien2 = AG2DRectTexture.AG2DRectTextureMake(1, 480, 15, 9, 1024,1024);
	public static AG2DRectTexture ojoBlancoAlien3 = AG2DRectTexture.AG2DRectTextureMake(1, 470, 11, 10, 1024,1024);
	public static AG2DRectTexture ojoBlancoAlien4 = AG2DRectTexture.AG2DRectTextureMake(1, 462, 8, 8, 1024,1024);

	/**
	 * The worlds take a 44 grid at x 410, 454 and 498 and y 0, 44 and 88. In the first row the
	 * names do not follow x order: world_02 is leftmost at 410, world_00 at 454 and world_01 at
	 * 498. world_03 to world_05 run left to right at y 44, and world_06 sits alone at 410,88.
	 */
	public static AG2DRectTexture world_00 = AG2DRectTexture.AG2DRectTextureMake(454,0,44,44, 1024,1024);
	public static AG2DRectTexture world_01 = AG2DRectTexture.AG2DRectTextureMake(498,0,44,44, 1024,1024);
	public static AG2DRectTexture world_02 = AG2DRectTexture.AG2DRectTextureMake(410,0,44,44, 1024,1024);
	public static AG2DRectTexture world_03 = AG2DRectTexture.AG2DRectTextureMake(410,44,44,44, 1024,1024);
	public static AG2DRectTexture world_04 = AG2DRectTexture.AG2DRectTextureMake(454,44,44,44, 1024,1024);
	public static AG2DRectTexture world_05 = AG2DRectTexture.AG2DRectTextureMake(498,44,44,44, 1024,1024);
	public static AG2DRectTexture world_06 = AG2DRectTexture.AG2DRectTextureMake(410,88,44,44, 1024,1024);

	/**
	 * The new base covers x 225 to 300 (225+75), where baseCannon_cannon starts; both are 37 high
	 * at y 545.
	 */
	public static AG2DRectTexture baseCannon_new = AG2DRectTexture.AG2DRectTextureMake(225,545, 75,37, 1024,1024);
	/**
	 * The colored strips share x 324 and a size of 33 by 18, stacked by y: white at 476, red at
	 * 498, blue at 519, yellow at 541 and green at 562.
	 */
	public static AG2DRectTexture baseCannon_red = AG2DRectTexture.AG2DRectTextureMake(324,498, 33,18, 1024,1024);
	public static AG2DRectTexture baseCannon_blue = AG2DRectTexture.AG2DRectTextureMake(324,519, 33,18, 1024,1024);
	public static AG2DRectTexture baseCannon_yellow = AG2DRectTexture.AG2DRectTextureMake(324,541, 33,18, 1024,1024);
	public static AG2DRectTexture baseCannon_green = AG2DRectTexture.AG2DRectTextureMake(324,562, 33,18, 1024,1024);
	public static AG2DRectTexture baseCannon_white = AG2DRectTexture.AG2DRectTextureMake(324,476, 33,18, 1024,1024);
	public static AG2DRectTexture baseCannon_cannon = AG2DRectTexture.AG2DRectTextureMake(300,545, 22,37, 1024,1024);

	/**
	 * Nearly the whole sheet width, from 1 to 1023 (1+1022) across and from 1 to 613 down.
	 */
	public static AG2DRectTexture fullMapTexture = AG2DRectTexture.AG2DRectTextureMake(1,1, 1022 ,612, 1024, 1024);
	
	public static AG2DRectTexture ribete = AG2DRectTexture.AG2DRectTextureMake(0,982, 118 ,42, 1024, 1024);
	
	/**
	 * Nine pieces in a three by three grid, listed column by column, each column from top to
	 * bottom. Here the columns are at x 201, 240 (201+39) and 246 (240+6), and the rows at y 189,
	 * 228 (189+39) and 234 (228+6). A 6-wide middle column and row thus sit between 39-wide
	 * corners. The array must stay above the field that wraps it, since static fields initialize
	 * in order and an array placed lower would still be null there.
	 */
	static  AG2DRectTexture[] textureButtonComplexBlueRects = new AG2DRectTexture[]{
		
		AG2DRectTexture.AG2DRectTextureMake(50+151, 0+189, 39, 39, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(50+151,  228, 39, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(50+151, 234, 39, 39, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(87+153, 0+189, 6, 39, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(87+153, 228, 6, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(87+153, 234, 6, 39, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(93+153,  189 , 39, 39, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(93+153,  228, 39, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(93+153,  234, 39, 39, 1024,1024)
		
	};
	
	/**
	 * The count passed is 9, the array's length. Every wrapping in this class passes its array's
	 * length, so keep the two equal when adding or removing a piece.
	 */
	public static  AG2DRectTexturesArray textureButtonComplexBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureButtonComplexBlueRects);
	
	
	/**
	 * Columns at x 313, 331 (313+18) and 333 (331+2); rows at y 58, 64 (58+6) and 92 (64+28). Here
	 * the middle row is the tall one and the middle column only 2 wide.
	 */
	static AG2DRectTexture[] textureMarcoComplexRects = new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(313, 58, 18, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(313, 64, 18, 28, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(313, 92, 18, 6, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(331, 58, 2, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(331, 64, 2, 28, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(331, 92, 2, 6, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(333, 58, 18, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(333, 64, 18, 28, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(333, 92, 18, 6, 1024,1024)				
		
	};

	public static  AG2DRectTexturesArray textureMarcoComplex = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMarcoComplexRects);
	
	
	/**
	 * Columns at 50, 87 (50+37) and 93 (87+6); rows at 0, 37 and 41 (37+4). The bottom pieces are
	 * 41 high, so the whole grid covers 0 to 82, the area also taken by textureButtonBlue.
	 */
	static  AG2DRectTexture[] textureButtonComplexBlueWhiteRects = new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(50, 0, 37, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(50,  4+33, 37, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(50, 4+37, 37, 4+37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(50+37, 0, 6, 37, 1024,1024),
				
		AG2DRectTexture.AG2DRectTextureMake(87, 4+33, 6, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(87, 4+37, 6, 4+37, 1024,1024),
			
		AG2DRectTexture.AG2DRectTextureMake(93,  0 , 38, 37, 1024,1024),
		  AG2DRectTexture.AG2DRectTextureMake(93,  4+33, 38, 4, 1024,1024),
		  AG2DRectTexture.AG2DRectTextureMake(93, 4+37, 38, 4+37, 1024,1024)
				
	};
	
	public static  AG2DRectTexturesArray textureButtonComplexBlueWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureButtonComplexBlueWhiteRects);
	
	/**
	 * Six pieces: two columns, at x 268 (13 wide) and 281 (268+13, 7 wide), each with three rows
	 * at y 407, 419 (407+12) and 423 (419+4).
	 */
	static  AG2DRectTexture[] textureButtonComplexGame1Rects = new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(268, 407, 13, 12, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268,  415 + 4, 13, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268, 415 + 8, 13, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(281, 407, 7, 12, 1024,1024),
					
		
		AG2DRectTexture.AG2DRectTextureMake(281, 415 + 4, 7, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(281, 415 + 8, 7, 6, 1024,1024)
	};
	
	public static  AG2DRectTexturesArray textureButtonComplexGame1 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame1Rects);
	
	/**
	 * Same two columns as textureButtonComplexGame1Rects but lower on the sheet, with rows at 429,
	 * 435 (429+6) and 446 (435+11), so the tall piece is in the middle.
	 */
	static  AG2DRectTexture[] textureButtonComplexGame2Rects = new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(268, 429, 13, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268,  435, 13, 11, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268, 446, 13, 6, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(281, 429, 7, 6, 1024,1024),
					
		
		AG2DRectTexture.AG2DRectTextureMake(281, 435, 7, 11, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(281, 446, 7, 6, 1024,1024)
	};
	
	
	
	public static  AG2DRectTexturesArray textureButtonComplexGame2 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame2Rects);
	

	/**
	 * Rows at 452, 457 (452+5) and 462 (457+5), with the tall 12-high piece last. Across the three
	 * variants the tall row moves from top (12, 4, 6) to middle (6, 11, 6) to bottom (5, 5, 12).
	 */
	static  AG2DRectTexture[] textureButtonComplexGame3Rects = new AG2DRectTexture[]{
		AG2DRectTexture.AG2DRectTextureMake(268, 452, 13, 5, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268,  457, 13, 5, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(268, 462, 13, 12, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(281, 452, 7, 5, 1024,1024),
					
		
		AG2DRectTexture.AG2DRectTextureMake(281, 457, 7, 5, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(281, 462, 7, 12, 1024,1024)
	};
	
	
	
	public static  AG2DRectTexturesArray textureButtonComplexGame3 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame3Rects);

	
	
	////MENU!!
	
	public static AG2DRectTexture[] textureMenuBlueRects = new AG2DRectTexture[]{
		
		AG2DRectTexture.AG2DRectTextureMake(897, 125, 44, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(897, 162, 44, 4+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(897, 167, 44, 37, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(941, 125, 4, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(941, 162, 4, 4+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(941, 167, 4, 37, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(945, 125, 44, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(945, 162, 44, 4+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(945, 167, 44, 37, 1024,1024)
	};
	/**
	 * Columns at 897, 941 (897+44) and 945 (941+4); rows at 125, 162 (125+37) and 167 (162+5).
	 * This array and the ones after it are public, unlike the earlier piece arrays, so code
	 * outside the package can reach the pieces too.
	 */
	public static  AG2DRectTexturesArray textureMenuBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueRects);

	/**
	 * Same columns as textureMenuBlueRects but further down, with rows at 204, 242 (204+38) and
	 * 246 (242+4); the top and bottom rows are 38 high.
	 */
	public static AG2DRectTexture[] textureMenuBlackRects = new AG2DRectTexture[]{
		
		AG2DRectTexture.AG2DRectTextureMake(897, 204, 44, 37+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(897, 204+38, 44, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(897, 204+42, 44, 37+1, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(941, 204, 4, 37+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(941, 204+38, 4, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(941, 204+42, 4, 37+1, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(945, 204, 44, 37+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(945, 204+38, 44, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(945, 204+42, 44, 37+1, 1024,1024)
	};
		
	public static  AG2DRectTexturesArray textureMenuBlack = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlackRects);
	
	
	//BLANCO!!!
	public static AG2DRectTexture[] textureMenuWhiteRects = new AG2DRectTexture[]{
		
		AG2DRectTexture.AG2DRectTextureMake(897, 284, 44, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(897, 284+37, 44, 5, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(897, 284+42, 44, 37, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(941, 284, 4, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(941, 284+37, 4, 5, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(941, 284+42, 4, 37, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(945, 284, 44, 37, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(945, 284+37, 44, 5, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(945, 284+42, 44, 37, 1024,1024)
	};
	
	/**
	 * The white pieces use rows at 284, 321 (284+37) and 326 (321+5), the same heights as
	 * textureMenuBlueRects.
	 */
	public static  AG2DRectTexturesArray textureMenuWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuWhiteRects);
	
	// ROJO!
	public static AG2DRectTexture[] textureMenuRedRects = new AG2DRectTexture[]{
			
			AG2DRectTexture.AG2DRectTextureMake(897, 443, 44, 37, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(897, 443+37, 44, 5, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(897, 485, 44, 37, 1024,1024),
			
			AG2DRectTexture.AG2DRectTextureMake(941, 443, 4, 37, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(941, 443+37, 4, 5, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(941, 485, 4, 37, 1024,1024),
			
			AG2DRectTexture.AG2DRectTextureMake(945, 443, 44, 37, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(945, 443+37, 44, 5, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(945, 485, 44, 37, 1024,1024)
		};
	
	/**
	 * The red pieces use rows at 443, 480 (443+37) and 485 (480+5), written partly as sums and
	 * partly as plain numbers.
	 */
	public static  AG2DRectTexturesArray textureMenuRed = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuRedRects);
	
	
	/**
	 * The columns move to 805, 849 (805+44) and 853 (849+4). The rows are at 211, 249 (211+38) and
	 * 254, with a 36-high bottom row.
	 */
	public static AG2DRectTexture[] textureMenuCyanRects = new AG2DRectTexture[]{
		
		AG2DRectTexture.AG2DRectTextureMake(805, 211, 44, 37+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(805, 211+38, 44, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(805, 254+0, 44, 36, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(849, 211, 4, 37+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(849, 211+38, 4, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(849, 254+0, 4, 36, 1024,1024),
		
		AG2DRectTexture.AG2DRectTextureMake(853, 211, 44, 37+1, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(853, 211+38, 44, 4, 1024,1024),
		AG2DRectTexture.AG2DRectTextureMake(853, 254+0, 44, 36, 1024,1024)
	};
	
	public static  AG2DRectTexturesArray textureMenuCyan = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuCyanRects);
	
	
	//GRADIENTE DENTRO
	public static AG2DRectTexture[] textureMenuBlueGradientRects = new AG2DRectTexture[]{
			
			AG2DRectTexture.AG2DRectTextureMake(805, 291, 44, 37, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 44+1, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(805, 328+45, 44, 37, 1024,1024),
			
			AG2DRectTexture.AG2DRectTextureMake(849, 291, 4, 37, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 44+1, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(849, 328+45, 4, 37, 1024,1024),
			
			AG2DRectTexture.AG2DRectTextureMake(853, 291, 44, 37, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(853, 328, 44, 44+1, 1024,1024),
			AG2DRectTexture.AG2DRectTextureMake(853, 328+45, 44, 37, 1024,1024)
		};
	
		/**
		 * Same columns as the cyan set, with rows at 291, 328 (291+37) and 373 (328+45), so the
		 * middle row here is 45 high rather than a thin strip.
		 */
		public static  AG2DRectTexturesArray textureMenuBlueGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueGradientRects);
		
		
		//GRADIENTE MID DENTRO
		public static AG2DRectTexture[] textureMenuBlueMidGradientRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(805, 410, 44, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(805, 410+37, 44, 44+1, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(805, 410+37+45, 44, 37, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(849, 410, 4, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(849, 410+37, 4, 44+1, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(849, 410+37+45, 4, 37, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(853, 410, 44, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(853, 410+37, 44, 44+1, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(853, 410+37+45, 44, 37, 1024,1024)
			};
		
			/**
			 * Starts at y 410, where textureMenuBlueGradientRects ends (373+37). Its rows are at
			 * 410, 447 and 492, again with a 45-high middle.
			 */
			public static  AG2DRectTexturesArray textureMenuBlueMidGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueMidGradientRects);
			
			
			/**
			 * Columns at 714, 758 (714+44) and 762 (758+4); rows at 290, 328 (290+38) and 332
			 * (328+4), with the top and bottom rows 38 high.
			 */
			public static AG2DRectTexture[] textureMenuGreenButtonGradientRects = new AG2DRectTexture[]{
					
				AG2DRectTexture.AG2DRectTextureMake(714, 290, 44, 38, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(714, 290+38, 44, 1+3, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(714, 290+42, 44, 38, 1024,1024),
					
				AG2DRectTexture.AG2DRectTextureMake(758, 290, 4, 38, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(758, 290+38, 4, 1+3, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(758, 290+42, 4, 38, 1024,1024),
					
				AG2DRectTexture.AG2DRectTextureMake(762, 290, 44, 38, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(762, 290+38, 44, 1+3, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(762, 290+42, 44, 38, 1024,1024)
				};
			public static  AG2DRectTexturesArray textureMenuGreenButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuGreenButtonGradientRects);
			
			
			
			//CYAN OSCURO!!!!!!
			public static AG2DRectTexture[] textureMenuCyanDarkRects = new AG2DRectTexture[]{
					
				AG2DRectTexture.AG2DRectTextureMake(714, 370, 44, 38, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(714, 370+38, 44, 1+3, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(714, 370+42, 44, 38, 1024,1024),
					
				AG2DRectTexture.AG2DRectTextureMake(758, 370, 4, 38, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(758, 370+38, 4, 1+3, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(758, 370+42, 4, 38, 1024,1024),
					
				AG2DRectTexture.AG2DRectTextureMake(762, 370, 44, 38, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(762, 370+38, 44, 1+3, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(762, 370+42, 44, 38, 1024,1024)
				};
			
			/**
			 * Uses the same columns and heights as the green set and starts at 370, where that set
			 * ends (332+38).
			 */
			public static  AG2DRectTexturesArray textureMenuCyanDark = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuCyanDarkRects);
			
			
			
			/**
			 * A two by two grid: columns at 745 (34 wide) and 779 (745+34, 23 wide), rows at 450
			 * (34 high) and 484 (450+34, 20 high). The count passed below is 4 to match.
			 */
			public static AG2DRectTexture[] textureMenuBlueBaseRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(745, 450, 34, 34, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(745, 450+34, 34, 20, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(745+34, 450, 23, 34, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(745+34, 450+34, 23, 20, 1024,1024)
				};
				
			public static  AG2DRectTexturesArray textureMenuBlueBase = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4, textureMenuBlueBaseRects);
				
			
			//BOTON AZUL!!!!
			public static AG2DRectTexture[] textureMenuBlueButtonGradientRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(714, 506, 44, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(714, 506+37, 44, 1+4, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(714, 506+42, 44, 37, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(758, 506, 4, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(758, 506+37, 4, 1+4, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(758, 506+42, 4, 37, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(762, 506, 44, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(762, 506+37, 44, 1+4, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(762,506+42, 44, 37, 1024,1024)
					
			};
			/**
			 * Back at the columns 714, 758 and 762, with rows at 506, 543 (506+37) and 548
			 * (543+5).
			 */
			public static  AG2DRectTexturesArray textureMenuBlueButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueButtonGradientRects);
			
			
			/**
			 * Columns at 596, 609 (596+13) and 612 (609+3). The rows start at 530, 567 and 569
			 * (567+2), with heights 35, 2 and 13.
			 */
			public static AG2DRectTexture[] textureMenuBlueTopWhiteBodyRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(596, 530, 13, 35, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(596, 530+37, 13, 2, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(596, 530+39, 13, 13, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(596+13, 530, 3, 35, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(596+13, 530+37, 3, 2, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(596+13, 530+39, 3, 13, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(596+16, 530, 13, 35, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(596+16, 530+37, 13, 2, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(596+16, 530+39, 13, 13, 1024,1024)
					
			};
			public static  AG2DRectTexturesArray textureMenuBlueTopWhiteBody = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueTopWhiteBodyRects);
				

			//------------MENU BS3
			public static AG2DRectTexture[] textureMenuBS3BlueRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(679, 673, 11, 23, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(679, 673+23, 11, 20, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(679, 673+23+20, 11, 12, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(679+11, 673, 4, 23, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(679+11, 673+23, 4, 20, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(679+11, 673+23+20, 4, 12, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(679+11+4, 673, 12, 23, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(679+11+4, 673+23, 12, 20, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(679+11+4,673+23+20, 12, 12, 1024,1024)
					
			};
			
			/**
			 * Columns at 679, 690 (679+11) and 694 (690+4), with widths 11, 4 and 12. Rows at 673,
			 * 696 (673+23) and 716 (696+20), with heights 23, 20 and 12.
			 */
			public static  AG2DRectTexturesArray textureMenuBS3Blue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBS3BlueRects);
		
			
			// BOTON AZUL Corto
			public static AG2DRectTexture[] textureMenuBlueGradientShortRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(805, 291, 44, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 37, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(849, 291, 4, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 37, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 37, 1024,1024)
				
				};
			/**
			 * Six pieces in two columns, at x 805 and 849, taken from the top of the area used by
			 * textureMenuBlueGradientRects. In each column the second and third pieces have the
			 * same values, y 328 with height 37.
			 */
			public static  AG2DRectTexturesArray textureMenuBlueGradientShort = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureMenuBlueGradientShortRects);
			
			
			
			
			// NIVEL!!!
			public static AG2DRectTexture[] textureBaseLevelSuperiorBlancoRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(965, 753, 11, 14, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(965, 753+14, 11, 4, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(965, 753+18, 11, 14, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(965+11, 753, 4, 14, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(965+11, 753+14, 4, 4, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(965+11, 753+18, 4, 14, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(965+15, 753, 11, 14, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(965+15, 753+14, 11, 4, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(965+15, 753+18, 11, 14, 1024,1024)


			};
			
			/**
			 * Columns at 965, 976 (965+11) and 980 (976+4); rows at 753, 767 (753+14) and 771
			 * (767+4). The grid spans 965 to 991 across and 753 to 785 down.
			 */
			public static  AG2DRectTexturesArray textureBaseLevelSuperiorBlanco = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureBaseLevelSuperiorBlancoRects);
	
		
	
			/**
			 * Columns at 804, 835 (804+31) and 866 (835+31), the last 30 wide; rows at 129, 159
			 * (129+30) and 180 (159+21). The grid covers 804 to 896 across and 129 to 210 down.
			 */
			public static AG2DRectTexture[] baseAzulMenuSuperiorRects = new AG2DRectTexture[]{
				
				AG2DRectTexture.AG2DRectTextureMake(804, 129, 31, 30, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(804, 129+30, 31, 21, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(804, 129+30+21, 31, 30, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(804+31, 129, 31, 30, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(804+31, 129+30, 31, 21, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(804+31, 129+30+21, 31, 30, 1024,1024),
				
				AG2DRectTexture.AG2DRectTextureMake(804+31+31, 129, 30, 30, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(804+31+31, 129+30, 30, 21, 1024,1024),
				AG2DRectTexture.AG2DRectTextureMake(804+31+31, 129+30+21, 30, 30, 1024,1024)


			};
			public static  AG2DRectTexturesArray baseAzulMenuSuperior = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, baseAzulMenuSuperiorRects);
			
	
	
	

	/**
	 * Maps a star value to a tint by testing it against fixed values one at a time. Only 1, 2, 3,
	 * 4, 5, 10 and 25 have a color. Any other value, including 0 and negatives, gives null, which
	 * callers have to handle.
	 */
	public static AGColor starTextureColorByValue(int value) {
		
		// Starts as null so that each failed test passes on whatever the earlier tests left.
		AGColor color = null;
		
		// Each line replaces the color only for its own value and otherwise passes the current one
		// on. No two lines test the same value, so their order does not change the result. For 10,
		// every line before the cyan one passes null on, and the line for 25 then keeps cyan.
		color = (value == 1)? AGColor.AGColorWhite : color ;
		color = (value == 2)? AGColor.AGColorGreenLight : color ;
		color = (value == 3)? GMColors.colorAzul : color ;
		// Value 4 gives the same white as value 1.
		color = (value == 4)? AGColor.AGColorWhite : color ;
		color = (value == 5)? GMColors.colorRojo : color ;
		// GMColors is used without an import, so Java resolves it within package ElveVik.
		color = (value == 10)?  GMColors.colorCyan : color ;
		color = (value == 25)?  AGColor.AGColorLila : color ;
		
		return color;
	}

	/**
	 * Value 1 gives the texture of the currency the selected world uses, looked up through
	 * AG.EM().MMC().currency(...). Every other value, including 2, 5 or 0, gives that world's
	 * currencyWhiteIcon. Both branches read Worlds.selected at call time, so it has to be set
	 * before this is called, or the call fails with a NullPointerException.
	 */
	public static AG2DRectTexture starTextureByValue(int value) {
		
		// The conditional evaluates only the chosen branch, so for values other than 1 the
		// currency lookup does not run.
		return (value == 1)? AG.EM().MMC().currency(Worlds.selected.currencyType).texture : Worlds.selected.currencyWhiteIcon;
	}

}
