/*
 * Accepts a file name only when it ends in ".scm", in any letter case, whatever directory it is
 * in.
 */
package ZalvoDex;

import java.io.File;
import java.io.FilenameFilter;

//help class to make filenamefilter

public class ZFilter implements FilenameFilter {

	public boolean accept(File f, String s){
		if(s.toLowerCase().endsWith(".scm")){
			return true;
		}
		else{
			return false;
		}

	}
}
