package fenreren;

import java.io.File;

public class FenreRen {
	
    public static void main(String[] args) {
    	
    	log(System.getProperty("user.home") + "/Desktop");
    	
       // Location of the Desktop to tidy
       final String myDirectoryPath = System.getProperty("user.home") + "/Desktop";
 
          // Shared directory File object
          File dir = new File(myDirectoryPath);
       
          // List the contents of the Desktop directory
          File[] directoryListing = dir.listFiles();
          // listFiles returns null when the Desktop path is not a directory or cannot be read, and
          // then nothing is moved.
          if (directoryListing != null) {
           
             // Loop through each object in the Desktop directory
             for (File child : directoryListing) {
                 
                // Set filename to be the current filename at the current indexed file
                String fileName = child.getName();
                
                // Only files whose names have a dot after the first character pass, so folders
                // such as "bin" or "a.b" are never moved.
                if (hasExtension(fileName) == true && child.isFile()) {
                	
                	String fileExtension = getExtension(fileName);
                	
                	// System files or folders to exclude from moving
                	if((!fileExtension.equals("lnk")) && (!fileName.equals("tidy-files.jar"))) {
                		
                		// Remove the file extension
                		String fileMinusExtension = removeExtension(fileName);
                		
                		// Set the destination path for the file
                		String fileDestination = myDirectoryPath + "/bin/." + fileExtension + "/" + fileName;
                		
                		// Path to file
                		File filePrep = new File(fileDestination);
                		
                		// Startup counter
                		Integer counter = 0;
                		
                		// Check if 'bin' directory exists or create it if it does not
                		File fileAllDestinationDir = new File(myDirectoryPath + "/bin");
                		if(!fileAllDestinationDir.exists()) {
                			// mkdir creates one level only, so "bin" must exist before the
                			// extension folder inside it.
                			fileAllDestinationDir.mkdir();
                			log("Created directory: " + fileAllDestinationDir);
                		}
                		
                		// Check if destination extension folder exists to receive files, if it does not, it is created
                		File fileDestinationDir = new File(myDirectoryPath + "/bin/." + fileExtension);
                		// Extension folders start with a dot, e.g. "bin/.pdf", which makes them
                		// hidden on Unix-like systems.
                		if(!fileDestinationDir.exists()) {
                			fileDestinationDir.mkdir();
                			log("Created directory: " + fileDestinationDir);
                		}			
                		
                		// Loop to increment file names for duplication conflict avoidance
                		while (filePrep.exists()) {
            				// If "a.txt" is already taken, this tries "a-1.txt", then "a-2.txt",
            				// until a free name turns up.
            				counter = counter + 1;
            				
            				// Switch the target destination file path to the new incremented name
            				fileDestination = myDirectoryPath + "/bin/." + fileExtension + "/" + fileMinusExtension + "-" + counter.toString() + "." + fileExtension;	
            
            				// Update the filePrep pointer path
            				filePrep = new File(fileDestination);
            			}	
                		
                		
                		// Output the file location details
                		log(fileName + " : " + fileExtension + " SND " + fileDestination);
                		
                		// renameTo returns false on failure; the file stays where it is and the
                		// loop goes on to the next entry.
                		Boolean success = child.renameTo(filePrep);
                		log(success.toString());
                	}
                }
             }
       
          }
    }
 
    public static void log(String s) {
       System.out.println(s);
    }
    
    // Get the file extension from the file name
    public static String getExtension(String fullFileName) {
    	 
        // Uses the last dot, so "photo.tar.gz" gives "gz"; a leading dot alone, as in ".profile",
        // gives "".
        int dotPosition = fullFileName.lastIndexOf('.');
        if (dotPosition > 0) {
            return fullFileName.substring(dotPosition + 1);
        } else {
            return "";
        }
    }
    
    public static String removeExtension(String fullFileName) {
    	 
        // Same dot rule as getExtension, so "photo.tar.gz" gives "photo.tar".
        int dotPosition = fullFileName.lastIndexOf('.');
        if (dotPosition > 0) {
            return fullFileName.substring(0, dotPosition);
        } else {
            return "";
        }
    }
    
    
    // Check for a period in the file and ensure it is not in the first character position in order to identify if the file 
    // has an extension
    public static Boolean hasExtension(String fullFileName) {
    	 
        int dotPosition = fullFileName.lastIndexOf('.');
        if (dotPosition > 0) {
            return true;
        } else {
            return false;
        }
    }
}
