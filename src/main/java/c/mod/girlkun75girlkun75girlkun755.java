/*
 * Builds an LCDUI settings form for chat, attack, pickup, bean, boss and kill options, restores it
 * from record 1 of the "MOCHI88" record store, and copies the parsed values into static fields of
 * girlkun75girlkun75k. The static initializer creates one instance, girlkun75r() hands it out and
 * clears() drops it. The constructor reads the saved record back field by field and then calls
 * girlkun75i(), which fills blank fields with defaults and applies them. The save command calls
 * girlkun75i() and then run(), so blanks are filled before the values are written. The read path
 * and the write path must list the same fields, in the same order, with the same types.
 */
package c.mod;

import c.Static;
import c.main.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class girlkun75girlkun75girlkun755 implements CommandListener {

    /**
     * Created eagerly by cinitclone() and null after clears() until cinitclone() runs again.
     */
    private static girlkun75girlkun75girlkun755 instance;

    /**
     * Reopened on every load and save; the constructor closes it when the store is empty or after
     * a successful read, and run() closes it after a successful write.
     */
    private RecordStore recordStore;
    private ByteArrayInputStream inputBytes;
    private ByteArrayOutputStream outputBytes;
    private DataInputStream dataInput;
    private DataOutputStream dataOutput;

    private Form form = new Form("Mochi88");
    public TextField run;
    public TextField girlkun75i;
    private TextField attackSpeed;
    /**
     * Index 0 is pick-in-place and index 1 is far pick; the record stores this as a single
     * boolean, isSelected(0).
     */
    private ChoiceGroup pickMode;
    private TextField pickRange;
    private TextField ignoredItemIds;
    /**
     * Three independent flags, saved, restored and applied by index 0 to 2.
     */
    public ChoiceGroup girlkun75r;
    private TextField beanTarget;
    private TextField exitPower;
    private TextField hpCheck;
    private TextField bossNames;
    public TextField girlkun75l;
    public TextField girlkun75k;
    /**
     * Exclusive, yet saved as three booleans; on restore, a record holding exactly one true value
     * ends up selecting the matching option.
     */
    private ChoiceGroup killMode;
    public TextField girlkun75u;
    public TextField girlkun75n_2;

    private Command saveCommand;

    static {
        Static.regClass(69);
        // Runs at class initialisation, so the form is built and any saved settings are loaded
        // before a caller can obtain the instance.
        cinitclone();
    }

    public static void cinitclone() {
        instance = new girlkun75girlkun75girlkun755();
    }

    private girlkun75girlkun75girlkun755() {

        form.append("---Cài đặt auto chat---");
        // The initial texts here match the fallbacks that girlkun75i() writes into emptied fields,
        // so change both together; every field caps input at 500 characters.
        form.append(run = new TextField("Nội dung chat:", "Bảo Nhỏ 1-1-2000", 500, TextField.ANY));
        form.append("Mỗi câu cách nhau bởi dấu \",\"");
        // A NUMERIC field holds only an optionally signed integer, so later parsing fails mainly
        // on blank text, which girlkun75i() replaces first.
        form.append(girlkun75i = new TextField("Thời gian chat (milis):", "7500", 500, TextField.NUMERIC));
        form.append("---Cài đặt auto đánh---");
        form.append(attackSpeed = new TextField("Tốc độ đánh:", "600", 500, TextField.NUMERIC));
        form.append("---Cài đặt auto nhặt---");
        form.append(pickMode = new ChoiceGroup("Kiểu nhặt:", ChoiceGroup.EXCLUSIVE, new String[]{"Nhặt vật phẩm tại chỗ", "Nhặt xa"}, null));
        form.append(pickRange = new TextField("Khoảng cách nhặt:", "150", 500, TextField.NUMERIC));
        form.append(ignoredItemIds = new TextField("ID vật phẩm không nhặt:", "225", 500, TextField.ANY));
        form.append("Mỗi ID cách nhau bởi dấu \",\"\nTrỏ vào và chat \"sid\" để hiển thị id vật phẩm\n");
        form.append("---Cài đặt nhóm đậu thần---");
        form.append(girlkun75l = new TextField("HP ăn đậu:", "100", 500, TextField.NUMERIC));
        form.append(girlkun75k = new TextField("KI ăn đậu:", "100", 500, TextField.NUMERIC));
        form.append(girlkun75r = new ChoiceGroup("Auto", ChoiceGroup.MULTIPLE, new String[]{"Xin đậu", "Cho đậu", "Thu hoạch đậu"}, null));
        form.append(beanTarget = new TextField("Cho đậu nhân vật:", "tomato99", 500, TextField.ANY));

        form.append("---Cài đặt khác---");
        form.append(exitPower = new TextField("Sức mạnh đệ tử khi thoát game:", "0", 500, TextField.NUMERIC));
        form.append(hpCheck = new TextField("Mốc hp check trị thương:", "10", 500, TextField.NUMERIC));

        form.append("---Cài đặt săn boss---");
        form.append(bossNames = new TextField("Boss săn", "", 500, TextField.ANY));
        form.append("Mỗi boss cách nhau bởi dấu \",\"\n");

        form.append("---Cài đặt tàn sát---");
        form.append(killMode = new ChoiceGroup("Kiểu tàn sát:", ChoiceGroup.EXCLUSIVE, new String[]{"Tất cả", "Quái thường", "Siêu quái"}, null));
        form.append(girlkun75u = new TextField("Tàn sát quái máu trên:", "0", 500, TextField.NUMERIC));
        form.append(girlkun75n_2 = new TextField("Tàn sát quái máu dưới:", "752002", 500, TextField.NUMERIC));

        // The save command is kept so commandAction can recognise it; any other command, including
        // cancel, only closes the form.
        form.addCommand(saveCommand = new Command("Lưu", Command.OK, 1));
        form.addCommand(new Command("Hủy", Command.EXIT, 1));
        form.setCommandListener(this);

        try {
            // Opens the store, or creates it if missing. A new store has no records, so the form
            // keeps its built-in values and nothing is applied to girlkun75girlkun75k here.
            recordStore = RecordStore.openRecordStore("MOCHI88", true);
            if (recordStore.getNumRecords() == 0) {
                recordStore.closeRecordStore();
                return;
            }

            // Field order must match the one written by run()
            inputBytes = new ByteArrayInputStream(recordStore.getRecord(1));
            dataInput = new DataInputStream(inputBytes);
            // The first boolean goes to the static girlkun75n.run, not to a form widget.
            girlkun75n.run = dataInput.readBoolean();
            run.setString(dataInput.readUTF());
            // Longs are shown as decimal text, so a stored 7500 puts "7500" back in the field.
            girlkun75i.setString(String.valueOf(dataInput.readLong()));
            attackSpeed.setString(String.valueOf(dataInput.readLong()));

            // true restores index 0 and false restores index 1, mirroring the isSelected(0) value
            // that run() writes.
            if (dataInput.readBoolean()) {
                pickMode.setSelectedIndex(0, true);
            } else {
                pickMode.setSelectedIndex(1, true);
            }

            pickRange.setString(String.valueOf(dataInput.readInt()));
            ignoredItemIds.setString(dataInput.readUTF());

            girlkun75r.setSelectedIndex(0, dataInput.readBoolean());
            girlkun75r.setSelectedIndex(1, dataInput.readBoolean());
            girlkun75r.setSelectedIndex(2, dataInput.readBoolean());

            beanTarget.setString(dataInput.readUTF());
            // exitPower is not in the record, so it always starts at "0" after loading.
            hpCheck.setString(String.valueOf(dataInput.readInt()));
            bossNames.setString(dataInput.readUTF());
            girlkun75l.setString(String.valueOf(dataInput.readInt()));
            girlkun75k.setString(String.valueOf(dataInput.readInt()));

            killMode.setSelectedIndex(0, dataInput.readBoolean());
            killMode.setSelectedIndex(1, dataInput.readBoolean());
            killMode.setSelectedIndex(2, dataInput.readBoolean());
            girlkun75u.setString(String.valueOf(dataInput.readInt()));
            girlkun75n_2.setString(String.valueOf(dataInput.readInt()));
            // A shorter record makes a read throw; the catch prints it, fields already read keep
            // their values, and girlkun75i() does not run.
            dataInput.close();
            inputBytes.close();
            recordStore.closeRecordStore();
            // Values are applied only after the whole record has been read successfully.
            girlkun75i();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Serialises the form into one byte array and stores it as record 1. Call girlkun75i() first
     * so blank numeric fields hold defaults; text that still fails to parse throws
     * NumberFormatException, which the catch prints, leaving the stored record unchanged.
     */
    public final void run() {
        try {
            recordStore = RecordStore.openRecordStore("MOCHI88", true);
            outputBytes = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(outputBytes);

            // Write order and types must mirror the constructor's reads exactly, since the record
            // carries no field tags.
            dataOutput.writeBoolean(girlkun75n.run);
            dataOutput.writeUTF(run.getString());
            dataOutput.writeLong(Long.parseLong(girlkun75i.getString()));
            dataOutput.writeLong(Long.parseLong(attackSpeed.getString()));

            dataOutput.writeBoolean(pickMode.isSelected(0));

            dataOutput.writeInt(Integer.parseInt(pickRange.getString()));
            dataOutput.writeUTF(ignoredItemIds.getString());
            dataOutput.writeBoolean(girlkun75r.isSelected(0));
            dataOutput.writeBoolean(girlkun75r.isSelected(1));
            dataOutput.writeBoolean(girlkun75r.isSelected(2));
            dataOutput.writeUTF(beanTarget.getString());
            dataOutput.writeInt(Integer.parseInt(hpCheck.getString()));
            dataOutput.writeUTF(bossNames.getString());
            dataOutput.writeInt(Integer.parseInt(girlkun75l.getString()));
            dataOutput.writeInt(Integer.parseInt(girlkun75k.getString()));

            dataOutput.writeBoolean(killMode.isSelected(0));
            dataOutput.writeBoolean(killMode.isSelected(1));
            dataOutput.writeBoolean(killMode.isSelected(2));
            dataOutput.writeInt(Integer.parseInt(girlkun75u.getString()));
            dataOutput.writeInt(Integer.parseInt(girlkun75n_2.getString()));

            byte[] temp = outputBytes.toByteArray();

            // Record ids start at 1, so the first addRecord in an empty store creates the id that
            // setRecord and the constructor's getRecord(1) use afterwards.
            if (recordStore.getNumRecords() == 0) {
                recordStore.addRecord(temp, 0, temp.length);
            } else {
                recordStore.setRecord(1, temp, 0, temp.length);
            }
            dataOutput.close();
            outputBytes.close();
            recordStore.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Normalises blank fields, then parses each one into girlkun75girlkun75k statics; a parse
     * failure here is not caught and stops the remaining assignments.
     */
    public final void girlkun75i() {

        // Fill empty fields with their defaults before parsing
        if (run.getString().equals("")) {
            run.setString("Bảo Nhỏ 1-1-2000");
        }
        if (girlkun75i.getString().equals("")) {
            girlkun75i.setString("7500");
        }
        if (attackSpeed.getString().equals("")) {
            attackSpeed.setString("600");
        }
        if (pickRange.getString().equals("")) {
            pickRange.setString("150");
        }
        if (exitPower.getString().equals("")) {
            exitPower.setString("0");
        }
        if (ignoredItemIds.getString().equals("")) {
            ignoredItemIds.setString("225");
        }

        if (hpCheck.getString().equals("")) {
            hpCheck.setString("10");
        }
        if (girlkun75l.getString().equals("")) {
            girlkun75l.setString("100");
        }
        if (girlkun75k.getString().equals("")) {
            girlkun75k.setString("100");
        }

        if (girlkun75u.getString().equals("")) {
            girlkun75u.setString("0");
        }
        if (girlkun75n_2.getString().equals("")) {
            girlkun75n_2.setString("752002");
        }

        // The chat text and a comma separator go to girlkun75girlkun75girlkun75n.run, and its
        // string-array result is stored.
        girlkun75girlkun75k.girlkun75girlkun75u = girlkun75girlkun75girlkun75n.run(run.getString(), ",");
        // Slot 8 receives the chat interval and slot 7 the attack speed, both as longs.
        girlkun75girlkun75k.girlkun75l_2[8] = Long.parseLong(girlkun75i.getString());
        girlkun75girlkun75k.girlkun75l_2[7] = Long.parseLong(attackSpeed.getString());
        girlkun75girlkun75k.girlkun75u_2 = pickMode.isSelected(0);
        girlkun75girlkun75k.girlkun75n = Integer.parseInt(pickRange.getString());
        girlkun75girlkun75k.girlkun75i[1] = girlkun75r.isSelected(0);
        girlkun75girlkun75k.girlkun75i[2] = girlkun75r.isSelected(1);
        girlkun75girlkun75k.girlkun75i[3] = girlkun75r.isSelected(2);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun757 = beanTarget.getString();
        // exitPower is applied here but never saved, so its value lasts only for the session.
        girlkun75girlkun75k.girlkun75girlkun75n = Long.parseLong(exitPower.getString());

        girlkun75girlkun75k.girlkun75girlkun75girlkun75g_2 = Integer.parseInt(hpCheck.getString());

        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun755[0] = Integer.parseInt(girlkun75l.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun755[1] = Integer.parseInt(girlkun75k.getString());

        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75k[0] = killMode.isSelected(0);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75k[1] = killMode.isSelected(1);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75k[2] = killMode.isSelected(2);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[0] = Integer.parseInt(girlkun75u.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[1] = Integer.parseInt(girlkun75n_2.getString());

        // girlkun755_2 is emptied, then each comma-separated id is trimmed and passed with it; a
        // failure for one id is printed and the loop moves on to the next.
        girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun755_2, false);
        String[] dropIds = girlkun75girlkun75girlkun75n.run(ignoredItemIds.getString(), ",");
        if (dropIds.length > 0) {
            for (int i = 0; i < dropIds.length; i++) {
                try {
                    girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun755_2, dropIds[i].trim(), false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        String[] bossIds = girlkun75girlkun75girlkun75n.run(bossNames.getString(), ",");
        // The boss collection is passed alone with false before the names are added, and blank
        // entries, such as those from ",,", are skipped.
        girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun75girlkun75i, false);
        if (bossIds.length > 0) {
            for (int i = 0; i < bossIds.length; i++) {
                if (!bossIds[i].equals("")) {
                    girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun75girlkun75i, bossIds[i].trim(), false);
                }
            }
        }
    }

    /**
     * Returns null after clears().
     */
    public static final girlkun75girlkun75girlkun755 girlkun75r() {
        return instance;
    }

    public static void girlkun75l() {

    }

    public final void commandAction(Command command, Displayable displayable) {
        // On save, applying comes before writing, so a blank field is stored as its default and
        // not as an empty string.
        // A number that does not parse stops the save before run(), and the user is told so.
        if (command.equals(saveCommand)) {
            try {
                girlkun75i();
                run();
            } catch (NumberFormatException ex) {
                girlkun75girlkun75girlkun75n.run("Số không hợp lệ, chưa lưu cài đặt");
            }
        }
        // This runs after every command, save or cancel, so the form reopens showing the pick mode
        // that is applied. Other edits made before a cancel stay in the widgets but are not applied.
        pickMode.setSelectedIndex(girlkun75girlkun75k.girlkun75u_2 ? 0 : 1, true);
        Display.getDisplay(GameMidlet.girlkun75u).setCurrent(c.girlkun75girlkun75girlkun75k.girlkun757);
    }

    /**
     * Puts the settings form on screen; commandAction later switches back to girlkun757.
     */
    public final void girlkun75k() {
        Display.getDisplay(GameMidlet.girlkun75u).setCurrent(form);
    }

    public static void clears() {
        instance = null;
    }
}
