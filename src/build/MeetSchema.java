/*
 * Generates greenDAO sources for one entity, an id plus six string columns, into the directory
 * given as the first argument; without an argument it throws.
 */
import org.greenrobot.greendao.generator.*;

class MeetSchema {
    public static void main(String[] args) throws Exception {
        var schema = new Schema(1, "com.ixvovex.model.data");
        schema.setDefaultJavaPackageDao("com.crush.greendao");
        var meet = schema.addEntity("MeetData");
        meet.addIdProperty();
        for (String name : "title cover time address desc phone".split(" ")) meet.addStringProperty(name);
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
