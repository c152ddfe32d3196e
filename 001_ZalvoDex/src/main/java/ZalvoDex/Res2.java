/*
 * Supplies English text for message and label keys through the standard ListResourceBundle lookup:
 * a caller asking for a key such as "Year" gets back the paired string. The superclass calls
 * getContents to build its key table, so the two-column array below is the only source of entries.
 * Some values, such as "Hint_n" and "Move_cursor_over", contain "\n" line breaks inside the text.
 */
package ZalvoDex;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class Res2 extends ListResourceBundle implements Serializable {

	/**
	 * Fixed version id, so a serialized bundle still matches this class after rebuilds; changing
	 * the number makes earlier serialized forms fail to deserialize.
	 */
	static final long serialVersionUID=-5961058344079827822L;

		/**
		 * Returns the shared static array itself, not a copy, so anything written into it through
		 * this reference changes the class-wide table.
		 */
		public Object[][] getContents(){
			return contents;
		}
 /**
  * Each row is {key, text}. A null key or value makes the lookup setup throw NullPointerException,
  * and a repeated key would be overwritten by the later row. Near-twin keys such as
  * Only_digits_allowed, Only_digits_allowed1 and Only_digits_allowed2 are separate entries with
  * separate texts.
  */
 final static Object[][] contents = {

			  { "My_School" , "My School" },
			  { "Edit_School_Data" , "Edit School Data" },
			  { "Name_of_School" , "Name of School" },
			  { "Only_Numerals_allowed" , "Only Numerals allowed in breaks field" },
			  { "Duration_of_each" , "Duration of each lesson should be a numeral" },
			{ "Date_time_data_is_in" , "Date/time data is in the wrong format" },
			{ "Only_numbers_allowed" , "Only numbers allowed in No. of breaks field" },
			{ "The_periodlength" , "The periodlength should be a numeral"},
			{ "Hint_n" , "Hint!\n" },
			{ "Move_cursor_over" , "Move cursor over words and\n read explanation at bottom left" },
			 { "The_number_of_periods" , "The number of periods is zero!..check your data"},
			{ "Choose_a_five_six_or" , "Choose a five,six or seven day week" },
			{ "Enter_the_time_in" , "Enter the time in minutes" },
			{ "Enter_whole_numbers" , "Enter whole numbers separated by commas" },
			{ "Enter_hour_and" , "Enter hour and minutes separted by colon" },
			 { "Year" , "Year"},
			 { "Type" , "Type"},
			  { "Only_digits_allowed" , "Only digits allowed in Year field" },
			{ "Only_s_or_o_allowed" , "Only 's' or 'o' allowed in type column" },
			{ "Enter_s_for_standard" , "Enter s for standard or o for optional" },
			 { "Enter_the_group_names" , "Enter the group names" },
			 { "Click_on_any_column" , "Click on any column and\n read explanation at bottom left" },
			 { "Edit_Standard" , "Edit Standard Subjects"},
			  {"Only_digits_allowed1" , "Only digits allowed in year column"},
			   { "Enter_letters_and" , "Enter letters and digits in the correct columns"},
			   {"Edit_Special_Subjects" , "Edit Special Subjects"},
			{"Only_digits_allowed2","Only digits allowed for year column"},
			{"Check_your_data" , "Check your data before proceeding"},
			{"Edit_Teachers_Screen","Edit Teachers Screen"},
			{"Finish","Finish"},
			{"No_Data_has_been","No Data has been supplied"},
			{"Edit_Rooms_Screen","Edit Rooms Screen"}

	};
}
