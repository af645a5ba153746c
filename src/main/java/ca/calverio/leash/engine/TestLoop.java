/*
 * Runs the same boxing and combination logic as the engine on fixed data. The first parameter has
 * two int-array candidates and the second one scalar value. main boxes them, expands every
 * combination into a flat table and prints it. With loopSize {2,1} the table has 2 rows of 2
 * columns: ({2,4,6,8,10}, 1) and ({10,2}, 1). The inner arrays print through their default
 * toString rather than as numbers.
 */
package ca.calverio.leash.engine;

import java.util.ArrayList;

public class TestLoop {

    int[] loopSize = null;
    Object[] dataArray  = null;
    Object[] resultArray  = null;

    /**
     * First parameter: an int[][], so each row is one candidate argument.
     */
    int[][] nums = { {2,4,6,8,10} , {10,2} };
    /**
     * Second parameter: a plain int[], so each element is one candidate value.
     */
    int[] another = { 1 };
   /**
    * Parameters in order, read by createDataObjectArray; it is a raw list, hence the unchecked
    * warning suppression.
    */
   ArrayList list = new ArrayList();
   
   public TestLoop() {
   	list.add( nums );
   	list.add( another );
   }
   
    /**
     * Reads the fixed list instead of command options. int[] entries are boxed element by element,
     * while nested arrays such as nums reach the last branch and keep their rows as candidates.
     */
    @SuppressWarnings("unchecked")
	public void createDataObjectArray(){

		int dataArrayLength = list.size();
		dataArray = new Object[dataArrayLength];
		loopSize = new int[dataArrayLength];

		for(int i = 0; i < dataArrayLength; i++){
		    Object object = list.get( i );
		    // nums has component class int[], not int, so only the isArray test below matches it,
		    // giving loopSize 2.
		    Class objectClass=object.getClass().getComponentType();

			if( objectClass == String.class ) {
				dataArray[i] = object;
				loopSize[i] = ((Object[])object).length;
			} else if(objectClass == int.class){
				int[] intarray = ((int[])object);
				Integer[] integerArray = new Integer[intarray.length];
				loopSize[i] = intarray.length;

				for(int j = 0; j < intarray.length; j++){
					integerArray[j] = new Integer(intarray[j]);
				}
				dataArray[i] = integerArray;
			} else if(objectClass == boolean.class){
				boolean[] boolarray = ((boolean[])object);
				Boolean[] booleanArray = new Boolean[boolarray.length];
				loopSize[i] = boolarray.length;

				for(int j = 0; j < boolarray.length; j++){
					booleanArray[j] = new Boolean(boolarray[j]);
				}
				dataArray[i] = booleanArray;
			}else if(objectClass == double.class){
				double[] doublearray = ((double[])object);
				Double[] doubleArray = new Double[doublearray.length];
				loopSize[i] = doublearray.length;

				for(int j = 0; j < doublearray.length; j++){
					doubleArray[j] = new Double(doublearray[j]);
				}
				dataArray[i] = doubleArray;
			} else if(objectClass == float.class){
				float[] floatarray = ((float[])object);
				Float[] floatArray = new Float[floatarray.length];
				loopSize[i] = floatarray.length;

				for(int j = 0; j < floatarray.length; j++){
					floatArray[j] = new Float(floatarray[j]);
				}
				dataArray[i] = floatArray;
			} else {
			if( objectClass != float.class ){
				if( objectClass.isArray() ) {
				    Object[] objArray = ((Object[])object);
					dataArray[i] = objArray;
					loopSize[i] = objArray.length;
				}
			    }
			}
		}
	}

	public void createProcessArray(){

	    int dataArrayLength = dataArray.length;
	    int resultArrayLength = 1;

	    for(int al = 0; al < dataArrayLength; al++){
	        resultArrayLength = resultArrayLength*loopSize[al];
	    }

	    // Here a zero product is not raised to 1, so a parameter with no values leaves resultArray
	    // empty.
	    resultArrayLength = resultArrayLength*dataArrayLength;

	    resultArray = new Object[resultArrayLength];

	    for(int i = 0; i < dataArrayLength; i++){

	        int repeatsOfChild = 1;
	        int child = i+1;

	        for(; child < dataArrayLength; child++){
	            repeatsOfChild = repeatsOfChild*loopSize[child];
	        }

	        int repeatsOfParent = 1;
	        int parent = i-1;
	        if(parent < 0){
	            parent = 0;
	        }

	        // For i = 1 this multiplies loopSize[0] = 2, so the single value 1 is written into
	        // both rows.
	        for(parent = 0; parent < i; parent++){
	            repeatsOfParent = repeatsOfParent*loopSize[parent];
	        }

	        Object[] thisArray = (Object[])dataArray[i];

	        int repeatsOfMiddle =  thisArray.length;
	        int objectPointer = i;

	        for(int outer = 0; outer < repeatsOfParent; outer++){
	            for(int middle = 0; middle < repeatsOfMiddle; middle++){
	                Object object = thisArray[middle];
	                for(int inner = 0; inner < repeatsOfChild; inner++){
	                    // Slot i + k*n is column i of row k; for the sample data, parameter 0
	                    // fills slots 0 and 2 and parameter 1 fills slots 1 and 3.
	                    resultArray[objectPointer] = object;
	                    objectPointer = objectPointer + dataArrayLength;
	                }
	            }
	        }
	    }
	}

    public void printResultArray(){

        int dataArrayLength = dataArray.length;
        int total = resultArray.length;

        // y steps inside the inner loop, so every outer pass prints one complete row of
        // dataArrayLength values.
        for (int y=0; y < total;){
            System.out.print("\nrow "+y+" -- ");
            for (int x=0; x < dataArrayLength; x++){
                if(x == dataArrayLength - 1){
                    System.out.print(resultArray[y++]);
                }else{
                    System.out.print(resultArray[y++]+",");
                }
            }
        }
    }

    /**
     * Runs the three steps in their required order: boxing fills loopSize and dataArray, which the
     * expansion needs before printing.
     */
    public static void main( String[] args ) {

        TestLoop x = new TestLoop();
        x.createDataObjectArray();

   		x.createProcessArray();
   		x.printResultArray();

    }
}
