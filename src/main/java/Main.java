/*
 * Asks the user for source, include and save folders through Swing dialogs, then joins each .h
 * file directly in the include folder and then each .c file directly in the source folder into one
 * cat.c in the save folder. Each joined file is preceded by a star banner naming it. #include
 * lines are dropped except in .h files whose names start with "api", where "pros/" paths are
 * rewritten. A cancelled dialog or an I/O error shows a message and exits.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Main {
	public static void main(String [] args) {

			File src=promptFolder("Source Folder"),include=promptFolder("Include Folder"),
					writeFile=promptFolder("Save Folder");
			// The chosen save folder is replaced by the cat.c path inside it, and FileWriter
			// overwrites any existing cat.c.
			writeFile=new File(writeFile.getAbsolutePath()+"/cat.c");
			StringBuilder b=new StringBuilder("");//all concatenated documents
			for(File f: include.listFiles()) {
				b.append(processFile(f, ".h"));
			}
			for(File f: src.listFiles()) {
				b.append(processFile(f, ".c"));
			}
			try(BufferedWriter writer=new BufferedWriter(new FileWriter(writeFile))){
				writer.write(b.toString());
			}catch(Exception e) {JOptionPane.showMessageDialog(null, e.getMessage());System.exit(0);}
			JOptionPane.showMessageDialog(null, "Made cat.");
			System.exit(0);
	}
	
	static String generateFileHeader(File f) {
		StringBuilder b =new StringBuilder();
		String name=f.getName();
		String banner="";
		for(int i=0;i<name.length()+1;i++)banner+="*";
		b.append("/"+banner+"\n");
		b.append("*"+f.getName()+"*\n");
		b.append(banner+"/\n");
		return b.toString();
	}
	
	static File promptFolder(String title) {
		JFileChooser chooser=new JFileChooser();
		chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle(title);
		int result=chooser.showDialog(null, "Open");
		// Only an approved choice that is a directory returns; anything else exits, so the null
		// below never reaches callers.
		if(result==JFileChooser.APPROVE_OPTION&&chooser.getSelectedFile().isDirectory()) return chooser.getSelectedFile();
		JOptionPane.showMessageDialog(null,"No '"+title+"' chosen");
		System.exit(0);
		return null;
	}
		
	static String processFile(File f,String preferredExtension) {
		String name=f.getName();
		StringBuilder b=new StringBuilder("");
		// Files without the extension, and subfolders, contribute an empty string.
		if(name.endsWith(preferredExtension)) {
			b.append(generateFileHeader(f));
			try(BufferedReader reader=new BufferedReader(new FileReader(f))){
				String line;
				while((line=reader.readLine())!=null) {
					if(!line.startsWith("#include")) {
					b.append(line+"\n");
					continue;
					}
					//if line Starts With include
					if(name.startsWith("api")&&preferredExtension.equals(".h")) {
						
						// replaceAll takes a regex, but "pros/" has no special characters, so
						// #include "pros/motor.h" becomes "../include/pros/motor.h".
						line=line.replaceAll("pros/", "../include/pros/");
						b.append(line+"\n");
					}
				}
			}catch(Exception e) {JOptionPane.showMessageDialog(null, e.getMessage());System.exit(0);}
		}
		return b.toString();
	}
}
