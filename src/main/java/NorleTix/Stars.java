/*
 * Defines seven star multiplier options, from x1 to x25, each tied to a texture and to the store
 * item that grants it, with lookups by enum or by index. The stars table is indexed by each
 * Constants ordinal, so its entries must stay in enum order.
 */
package NorleTix;

import AGEnumerations.AGObjectStoreType;

import AGMathemathics.AG2DRectTexture;

import ElveVik.Tx;

import EltaTia.ObjectStore;

public class Stars extends EnumUpgradable{
public enum Constants
		{
		Stars1,Stars2,Stars3,Stars4,Stars5,Stars10,Stars25,
		LIMIT;
		
		public int value = ordinal();
		}


	/**
	 * LIMIT is not an option, so limit is the count of seven.
	 */
	public static final int limit = Constants.LIMIT.value;

	public int starsMultiplier;
	/**
	 * Store item paired with this option; Stars1 is paired with ObjectStore.Constants.Null instead
	 * of a StarX item.
	 */
	public ObjectStore.Constants purchase;

	public static Stars stars[] = new Stars[]{
				new Stars(Constants.Stars1,					"Stars1",		Tx.star_x1,"stars1",0,"stars1","multiply_stars_explanation_currency_name",1,ObjectStore.Constants.Null),
				new Stars(Constants.Stars2,					"Stars2",		Tx.star_x2,"stars2",0,"stars2","multiply_stars_explanation_currency_name",2,ObjectStore.Constants.StarX2),
				new Stars(Constants.Stars3,					"Stars3",		Tx.star_x3,"stars3",0,"stars3","multiply_stars_explanation_currency_name",3,ObjectStore.Constants.StarX3),
				new Stars(Constants.Stars4,					"Stars4",		Tx.star_x4,"stars4",0,"stars4","multiply_stars_explanation_currency_name",4,ObjectStore.Constants.StarX4),
				new Stars(Constants.Stars5,					"Stars5",		Tx.star_x5,"stars5",0,"stars5","multiply_stars_explanation_currency_name",5,ObjectStore.Constants.StarX5),
				new Stars(Constants.Stars10,				"Stars10",		Tx.star_x10,"stars10",0,"stars10","multiply_stars_explanation_currency_name",10,ObjectStore.Constants.StarX10),
				new Stars(Constants.Stars25,				"Stars25",		Tx.star_x25,"stars25",0,"stars25","multiply_stars_explanation_currency_name",25,ObjectStore.Constants.StarX25)
				};
	

    /**
     * Every option is built with priceBase 0. Stars1 alone passes 1 instead of 0 in the fifth
     * argument to EnumUpgradable, the same slot that Prestige always fills with 0.
     */
    public Stars(Constants star, String key, AG2DRectTexture texture,String textureGradeName,int priceBase, String textureKey,String explKey,int multiplyStars,ObjectStore.Constants purchase){
		super(star.value, key, texture, 
				true, (star==Constants.Stars1 ? 1 : 0), 1, textureGradeName, priceBase,0L, textureKey, explKey,false,0, 0, false,AGObjectStoreType.Others);

    	this.starsMultiplier = multiplyStars;
    	this.purchase = purchase;
    }

    

    @Override
    public void release(){
    	super.release();
    }

	/**
	 * Direct array lookup; LIMIT's ordinal, 7, is past the end and throws
	 * ArrayIndexOutOfBoundsException, as getByNum does for any index outside 0 to 6.
	 */
	public static Stars get(Constants eInd){
		return stars[eInd.value];
	}
	
	public static Stars getByNum(int index){	
		return stars[index];
	}
	
	/**
	 * Out-of-range ordinals become IllegalArgumentException, but LIMIT's ordinal 7 is still
	 * accepted.
	 */
	public static Constants getConstant(int eInd)
	throws IllegalArgumentException{
		Constants[] arr = Constants.values();
		try{
			return arr[eInd];
		}catch (ArrayIndexOutOfBoundsException e){
			throw new IllegalArgumentException("Unknown enum Stars.Constants :" + eInd);
		}
	}

}
