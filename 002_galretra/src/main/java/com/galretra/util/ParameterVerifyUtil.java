/*
 * Vets list-query parameters against a ParameterEnum's column lists. It returns the first problem
 * as a message, or null when everything passes. The checks run in a fixed order (sort direction,
 * sort column, search column, then keyword format), and each runs only if every earlier one
 * returned null.
 */
package com.galretra.util;

public class ParameterVerifyUtil {

	/**
	 * Every string argument must be non-null, because each is the receiver of an equals call. An
	 * empty searchKeywords skips the format check.
	 */
	public static String checkParameters(ParameterEnum enumName, String orderBy, String orderColumnName, String searchColumn, String searchKeywords) {
		String result = null;

		//check sorting method
		result = checkSortingMethod(orderBy);
		if (result == null) {
			//check column name of order
			result = checkOrderByColumnName(enumName, orderColumnName);
		}

		if (result == null) {
			//check search column
			result = checkSearchColumn(enumName, searchColumn);
		}

		if (result == null && !searchKeywords.equals("")) {
			//check if the search keywords is digital value
			result = checkSearchKeywordsWithDigitalValue(enumName, searchColumn, searchKeywords);
		}

		return result;
	}

	private static String checkSortingMethod(String orderBy) {
		// Matching is case-sensitive, so "ASC" is rejected.
		if(!orderBy.equals("asc") && !orderBy.equals("desc")){
			return "wrong order by value with: " + orderBy;
		}

		return null;
	}


	private static String checkOrderByColumnName(ParameterEnum enumName, String orderColumnName){
		boolean flag = false;
		String[] orderByColunms = enumName.getOrderByColunms().split(",");
		for(String column : orderByColunms){
			if(orderColumnName.equals(column)){
				flag = true;
				break;
			}
		}

		if(flag){
			return null;
		}else{
			return "wrong order column name value with: " + orderColumnName;
		}
	}

	private static String checkSearchColumn(ParameterEnum enumName, String searchColumn){
		// The sentinel "none" means no column search and passes without consulting the list.
		if(searchColumn.equals("none")){
			return null;
		}

		boolean flag = false;
		String[] searchColumns = enumName.getSearchColumns().split(",");
		for(String column : searchColumns){
			if(searchColumn.equals(column)){
				flag = true;
				break;
			}
		}

		if(flag){
			return null;
		}else{
			return "wrong search column value with: " + searchColumn;
		}
	}

	private static String checkSearchKeywordsWithDigitalValue(ParameterEnum enumName, String searchColumn, String searchKeywords){
		boolean flag = false;
		String[] digitalColunms = enumName.getDigitalColumns().split(",");

		for(String column : digitalColunms){
			if(searchColumn.equals(column)){
				flag = true;
				break;
			}
		}

		if(flag){
			// Keywords split on underscore, so "moreEqual_5" gives ["moreEqual","5"]. "5" and
			// "more_1_2" fail the count, and so does "more_", because split drops the trailing
			// empty piece.
			String[] searchItems = searchKeywords.split("_");


			if(searchItems.length != 2){
				return "wrong search format with: " + searchKeywords;
			}

			//only CONFIG_RF_SCAN + AdHoc accept this format
			if(enumName == ParameterEnum.CONFIG_RF_SCAN && searchColumn.equals("adHoc")){
				// For adHoc only equal is allowed, and the parsed number must be 0 or 1. So
				// "equal_1.0" passes but "equal_2" does not.
				if(!searchItems[0].equals("equal")){
					return "the operator must be equal";
				}

				try{
					double value = Double.parseDouble(searchItems[1]);
					if(value == 0 || value == 1){
						return null;
					}else{
						return "wrong digital value must be 0 for false or 1 for true";
					}
				}catch(Exception ex){
					return "wrong digital value with: " + searchItems[1];
				}
			}

			if(!(searchItems[0].equals("equal") || searchItems[0].equals("moreEqual") || searchItems[0].equals("more") || searchItems[0].equals("lessEqual") || searchItems[0].equals("less"))){
				return "the operator must be equal, moreEqual, more, lessEqual or less";
			}

			// Any text that Double.parseDouble accepts passes; the parsed value itself is not
			// kept.
			try{
				//value must be digital
				Double.parseDouble(searchItems[1]);
				return null;

			}catch (Exception ex){
				return "wrong digital value with: " + searchItems[1];
			}
		}

		return null;
	}
}
