/*
 * Tests Main.processFile by writing headers and sources into a temporary folder, processing them
 * in sorted order with headers first, and comparing the joined output with one expected string.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so files never leak between
	 * tests.
	 */
	@Rule public TemporaryFolder tmp=new TemporaryFolder();

	void write(File folder,String name,String text) throws Exception {
		File f=new File(folder,name);
		Files.writeString(f.toPath(), text);
	}

	/**
	 * listFiles has no guaranteed order, so sorting by pathname makes the output order fixed.
	 */
	File[] sorted(File folder) {
		File[] files=folder.listFiles();
		Arrays.sort(files);
		return files;
	}

	@Test public void concatenatesHeadersThenSources() throws Exception {
		File include=tmp.newFolder("include"),src=tmp.newFolder("src");
		write(include,"api.h","#include \"pros/motors.h\"\n#include <stdio.h>\nint a;\n");
		write(include,"util.h","#include \"api.h\"\nint u;\n");
		write(src,"main.c","#include \"main.h\"\nint main(){}\n");
		write(src,"notes.txt","#include \"x.h\"\ntext\n");
		StringBuilder b=new StringBuilder("");
		// The same loops as Main.main, over sorted files so the order is known.
		for(File f: sorted(include)) b.append(Main.processFile(f, ".h"));
		for(File f: sorted(src)) b.append(Main.processFile(f, ".c"));
		// Each banner line is the name plus two characters wide, e.g. "api.h" gives seven. The
		// expected text rewrites the pros include, keeps stdio.h, drops the api.h and main.h
		// includes, and has nothing from notes.txt.
		assertEquals("/******\n*api.h*\n******/\n"
				+"#include \"../include/pros/motors.h\"\n#include <stdio.h>\nint a;\n"
				+"/*******\n*util.h*\n*******/\nint u;\n"
				+"/*******\n*main.c*\n*******/\nint main(){}\n", b.toString());
	}
}
