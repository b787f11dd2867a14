package wordml.model;

import java.util.Date;

// Attributes common to annotations
public class Annotation {
	public Date date = null;
	public long id= -1;
	public String author;
}
