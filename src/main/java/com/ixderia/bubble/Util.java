/*
 * Static lookup tables for purchasable items. getIndexByNumber and getNumberByIndex translate
 * between the numbers 101, 103, 104 and 105 and the indices "004", "002", "001" and "005". The
 * other methods give an index's name, reward text and price. Unknown input yields "" or 0, and a
 * null index throws on equals.
 */
package com.ixderia.bubble;

public class Util {
		public static final String VERSION = "4.0";
		public static final boolean TWOFLAG = true;
		/**
		 * Example: 103 gives "002", which getNumberByIndex turns back into "103", while 102 gives
		 * "".
		 */
		public static String getIndexByNumber(int number){
	        String proIndex = "";
	        if(number == 103){
	            proIndex = "002";
	        }else if(number == 104){
	            proIndex = "001";
	        }else if(number == 101){
	            proIndex = "004";
	        }else if(number == 105){
	            proIndex = "005";
	        }
	        return proIndex;
	    }
		public static String getNameByIndex(String index){
	        String proName = "";
	        if(index.equals("001")){
	            proName = "购买钢球X4";
	        }else if(index.equals("002")){
	        	proName = "购买金币X960";
	        }else if(index.equals("004")){
	        	proName = "激活全部关卡";
	        }else if(index.equals("005")){
	            proName = "复活继续游戏";
	        }
	        return proName;
	    }
		
		/**
		 * Index "002" has an empty reward, so "" here does not by itself mean an unknown index.
		 */
		public static String getRewardByIndex(String index){
	        String proReward = "";
	        if(index.equals("001")){
	            proReward = "购买成功将赠送金币X100";
	        }else if(index.equals("002")){
	        	proReward = "";
	        	
	        }else if(index.equals("004")){
	            proReward = "购买成功将赠送金币X100 钢球X2 波浪X2";
	        }else if(index.equals("005")){
	            proReward = "购买成功将赠送钢球X1";
	        }
	        return proReward;
	    }
		public static String getNumberByIndex(String index){
	        String proNumber = "";
	        if(index.equals("001")){
	            proNumber = "104";
	        }else if(index.equals("002")){
	            proNumber = "103";
	        }else if(index.equals("004")){
	            proNumber = "101";
	        }else if(index.equals("005")){
	            proNumber = "105";
	        }
	        return proNumber;
	    }
		/**
		 * Every known index, like any unknown one, prices at 0, so callers can't tell them apart
		 * by price.
		 */
		public static int getMoneyByIndex(String index){
	        int proMoney = 0;
	        if(index.equals("001")){
	            proMoney = 0;
	        }else if(index.equals("002")){
	            proMoney = 0;
	        }else if(index.equals("004")){
	            proMoney = 0;
	        }else if(index.equals("005")){
	            proMoney = 0;
	        }
	        
	        return proMoney;
	    }

		
	}
