/*
 * Shows a settings form for the automatic chat, attack, pickup, bean, boss and mob-kill features,
 * and keeps those settings in record 1 of the "PIXELFOX" record store. The constructor builds the
 * form and reads that record back. It then calls applySettings, which fills empty fields with
 * defaults and copies every value into static fields of girlkun75girlkun75k. The Save command runs
 * applySettings and then save, so a value that does not parse stops the save. The constructor and
 * save must read and write the fields in exactly the same order and with the same types. The
 * static initializer creates the single instance, so the store is read when the class loads.
 */
package mod;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import main.GameMidlet;

import unnamed.Static;

public final class AutoSettings implements CommandListener
{

    /**
     * Private so that the only instance is the one built by cinitclone; the initial text of each
     * field is the same default that applySettings puts back when the field is empty.
     */
    private AutoSettings()
    {
        form = new Form("Pixelfox");
        form.append("---Cài đặt auto chat---");
        form.append(chatContent = new TextField("Nội dung chat:", "Tèo Còi 1-1-2000", 500, TextField.ANY));
        form.append("Mỗi câu cách nhau bởi dấu \",\"");
        form.append(chatDelay = new TextField("Thời gian chat (milis):", "7500", 500, TextField.NUMERIC));
        form.append("---Cài đặt auto đánh---");
        form.append(attackSpeed = new TextField("Tốc độ đánh:", "600", 500, TextField.NUMERIC));
        form.append("---Cài đặt auto nhặt---");
        form.append(pickupType = new ChoiceGroup("Kiểu nhặt:", Choice.EXCLUSIVE, new String[] {
            "Nhặt vật phẩm tại chỗ", "Nhặt xa"
        }, null));
        form.append(pickupRange = new TextField("Khoảng cách nhặt:", "150", 500, TextField.NUMERIC));
        form.append(noPickupIds = new TextField("ID vật phẩm không nhặt:", "225", 500, TextField.ANY));
        form.append("Mỗi ID cách nhau bởi dấu \",\"\nTrỏ vào và chat \"sid\" để hiển thị id vật phẩm\n");
        form.append("---Cài đặt nhóm đậu thần---");
        form.append(beanHpFeed = new TextField("HP ăn đậu:", "100", 500, TextField.NUMERIC));
        form.append(beanKiFeed = new TextField("KI ăn đậu:", "100", 500, TextField.NUMERIC));
        form.append(beanMode = new ChoiceGroup("Auto", Choice.MULTIPLE, new String[] {
            "Xin \u0111\u1eadu", "Cho \u0111\u1eadu", "Thu ho\u1ea1ch \u0111\u1eadu"
        }, null));
        form.append(beanTarget = new TextField("Cho đậu nhân vật:", "nhanvat01", 500, TextField.ANY));
        form.append("---Cài đặt khác---");
        form.append(exitPower = new TextField("Sức mạnh đệ tử khi thoát game:", "0", 500, TextField.NUMERIC));
        form.append(hpCheckPercent = new TextField("Mốc hp check trị thương:", "10", 500, TextField.NUMERIC));
        form.append("---Cài đặt săn boss---");
        form.append(bossNames = new TextField("Boss săn", "", 500, TextField.ANY));
        form.append("Mỗi boss cách nhau bởi dấu \",\"\n");
        form.append("---Cài đặt tàn sát---");
        form.append(killType = new ChoiceGroup("Kiểu tàn sát:", Choice.EXCLUSIVE, new String[] {
            "Tất cả", "Quái thường", "Siêu quái"
        }, null));
        form.append(upperDamage = new TextField("Tàn sát quái máu trên:", "0", 500, TextField.NUMERIC));
        form.append(lowerDamage = new TextField("Tàn sát quái máu dưới:", "752002", 500, TextField.NUMERIC));
        form.addCommand(saveCommand = new Command("Lưu", Command.OK, 1));
        form.addCommand(new Command("Hủy", Command.EXIT, 1));
        form.setCommandListener(this);
        // Load the saved settings, if any, in the order save() writes them
        try
        {
            // Passing true creates the store on first use, so opening it here does not fail just
            // because nothing has been saved yet.
            recordStore = RecordStore.openRecordStore("PIXELFOX", true);
            // With no record the form keeps its built-in defaults and applySettings is not called,
            // so the static fields keep whatever values they already had.
            if(recordStore.getNumRecords() == 0)
            {
                recordStore.closeRecordStore();
                return;
            }
            // Record ID 1 is the ID MIDP gives the first record added to a new store, which is the
            // record save adds on its first run.
            inputBuffer = new ByteArrayInputStream(recordStore.getRecord(1));
            dataInput = new DataInputStream(inputBuffer);
            girlkun75n.run = dataInput.readBoolean();
            chatContent.setString(dataInput.readUTF());
            chatDelay.setString(String.valueOf(dataInput.readLong()));
            attackSpeed.setString(String.valueOf(dataInput.readLong()));
            // The stored boolean is whether index 0 is selected; an EXCLUSIVE group needs exactly
            // one index set to true, so the false case selects index 1.
            if(dataInput.readBoolean())
            {
                pickupType.setSelectedIndex(0, true);
            } else
            {
                pickupType.setSelectedIndex(1, true);
            }
            pickupRange.setString(String.valueOf(dataInput.readInt()));
            noPickupIds.setString(dataInput.readUTF());
            // beanMode is MULTIPLE, so each of the three stored booleans turns its own box on or
            // off.
            beanMode.setSelectedIndex(0, dataInput.readBoolean());
            beanMode.setSelectedIndex(1, dataInput.readBoolean());
            beanMode.setSelectedIndex(2, dataInput.readBoolean());
            beanTarget.setString(dataInput.readUTF());
            hpCheckPercent.setString(String.valueOf(dataInput.readInt()));
            bossNames.setString(dataInput.readUTF());
            beanHpFeed.setString(String.valueOf(dataInput.readInt()));
            beanKiFeed.setString(String.valueOf(dataInput.readInt()));
            // killType is EXCLUSIVE; in MIDP, setting an exclusive element to false is ignored, so
            // the one index stored as true is the one that ends up selected.
            killType.setSelectedIndex(0, dataInput.readBoolean());
            killType.setSelectedIndex(1, dataInput.readBoolean());
            killType.setSelectedIndex(2, dataInput.readBoolean());
            upperDamage.setString(String.valueOf(dataInput.readInt()));
            lowerDamage.setString(String.valueOf(dataInput.readInt()));
            dataInput.close();
            inputBuffer.close();
            recordStore.closeRecordStore();
            // Any exception before this line, such as a record shorter than the fields read, is
            // printed, and the rest of the loading, including applySettings, is skipped.
            applySettings();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current form values with the same types and in the same order the constructor
     * reads them; exitPower is not among them.
     */
    public final void save()
    {
        try
        {
            recordStore = RecordStore.openRecordStore("PIXELFOX", true);
            outputBuffer = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(outputBuffer);
            dataOutput.writeBoolean(girlkun75n.run);
            dataOutput.writeUTF(chatContent.getString());
            // A non-numeric text throws NumberFormatException, and the catch below only prints it.
            // commandAction calls applySettings first, and it parses the same fields, so bad input
            // normally stops before this point.
            dataOutput.writeLong(Long.parseLong(chatDelay.getString()));
            dataOutput.writeLong(Long.parseLong(attackSpeed.getString()));
            dataOutput.writeBoolean(pickupType.isSelected(0));
            dataOutput.writeInt(Integer.parseInt(pickupRange.getString()));
            dataOutput.writeUTF(noPickupIds.getString());
            dataOutput.writeBoolean(beanMode.isSelected(0));
            dataOutput.writeBoolean(beanMode.isSelected(1));
            dataOutput.writeBoolean(beanMode.isSelected(2));
            dataOutput.writeUTF(beanTarget.getString());
            dataOutput.writeInt(Integer.parseInt(hpCheckPercent.getString()));
            dataOutput.writeUTF(bossNames.getString());
            dataOutput.writeInt(Integer.parseInt(beanHpFeed.getString()));
            dataOutput.writeInt(Integer.parseInt(beanKiFeed.getString()));
            dataOutput.writeBoolean(killType.isSelected(0));
            dataOutput.writeBoolean(killType.isSelected(1));
            dataOutput.writeBoolean(killType.isSelected(2));
            dataOutput.writeInt(Integer.parseInt(upperDamage.getString()));
            dataOutput.writeInt(Integer.parseInt(lowerDamage.getString()));
            byte data[];
            // The first save adds the record, which becomes ID 1, and later saves overwrite it, so
            // the store holds a single record.
            if(recordStore.getNumRecords() == 0)
            {
                data = outputBuffer.toByteArray();
                recordStore.addRecord(data, 0, data.length);
            } else
            {
                data = outputBuffer.toByteArray();
                recordStore.setRecord(1, data, 0, data.length);
            }
            dataOutput.close();
            outputBuffer.close();
            recordStore.closeRecordStore();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Empty fields are reset before any parsing, so an emptied numeric field gives its default
     * instead of an error. Example: chatDelay "" becomes "7500", then 7500L is stored at index 8.
     */
    public final void applySettings()
    {
        // Empty fields fall back to their defaults
        if(chatContent.getString().equals(""))
        {
            chatContent.setString("Tèo Còi 1-1-2000");
        }
        if(chatDelay.getString().equals(""))
        {
            chatDelay.setString("7500");
        }
        if(attackSpeed.getString().equals(""))
        {
            attackSpeed.setString("600");
        }
        if(pickupRange.getString().equals(""))
        {
            pickupRange.setString("150");
        }
        if(exitPower.getString().equals(""))
        {
            exitPower.setString("0");
        }
        if(noPickupIds.getString().equals(""))
        {
            noPickupIds.setString("225");
        }
        if(hpCheckPercent.getString().equals(""))
        {
            hpCheckPercent.setString("10");
        }
        if(beanHpFeed.getString().equals(""))
        {
            beanHpFeed.setString("100");
        }
        if(beanKiFeed.getString().equals(""))
        {
            beanKiFeed.setString("100");
        }
        if(upperDamage.getString().equals(""))
        {
            upperDamage.setString("0");
        }
        if(lowerDamage.getString().equals(""))
        {
            lowerDamage.setString("752002");
        }
        // Each field is assigned as soon as it is parsed, so if a later parse throws, the fields
        // assigned before it keep their new values.
        girlkun75girlkun75k.girlkun75girlkun75u = girlkun75girlkun75girlkun75n.run(chatContent.getString(), ",");
        girlkun75girlkun75k.girlkun75l_2[8] = Long.parseLong(chatDelay.getString());
        girlkun75girlkun75k.girlkun75l_2[7] = Long.parseLong(attackSpeed.getString());
        girlkun75girlkun75k.girlkun75u_2 = pickupType.isSelected(0);
        girlkun75girlkun75k.girlkun75n = Integer.parseInt(pickupRange.getString());
        girlkun75girlkun75k.girlkun75i[1] = beanMode.isSelected(0);
        girlkun75girlkun75k.girlkun75i[2] = beanMode.isSelected(1);
        girlkun75girlkun75k.girlkun75i[3] = beanMode.isSelected(2);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun757 = beanTarget.getString();
        girlkun75girlkun75k.girlkun75girlkun75n = Long.parseLong(exitPower.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75g_2 = Integer.parseInt(hpCheckPercent.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun755[0] = Integer.parseInt(beanHpFeed.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun755[1] = Integer.parseInt(beanKiFeed.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75k[0] = killType.isSelected(0);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75k[1] = killType.isSelected(1);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75k[2] = killType.isSelected(2);
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[0] = Integer.parseInt(upperDamage.getString());
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[1] = Integer.parseInt(lowerDamage.getString());
        String noPick[];
        // This call on girlkun755_2 comes before the loop that passes in the ID entries one at a
        // time.
        girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun755_2, false);
        // The result is used as a String[]; per the form's hint, the text holds IDs separated by
        // commas.
        if((noPick = girlkun75girlkun75girlkun75n.run(noPickupIds.getString(), ",")).length > 0)
        {
            for(int i = 0; i < noPick.length; i++)
            {
                try
                {
                    // Each piece is trimmed, so "225, 300" passes "225" and "300". A failure for
                    // one piece is printed and the loop goes on with the next.
                    girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun755_2, noPick[i].trim(), false);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

        }
        String boss[] = girlkun75girlkun75girlkun75n.run(bossNames.getString(), ",");
        // Called on girlkun75girlkun75i before the boss names are passed in, just as girlkun755_2
        // is handled before the pickup IDs.
        girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun75girlkun75i, false);
        if(boss.length > 0)
        {
            for(int i = 0; i < boss.length; i++)
            {
                // Empty pieces, such as the one after a trailing comma, are skipped; the others
                // are trimmed before they are passed on.
                if(!boss[i].equals(""))
                {
                    girlkun75girlkun75girlkun75n.run(girlkun75girlkun75k.girlkun75girlkun75i, boss[i].trim(), false);
                }
            }

        }
    }

    /**
     * Returns the instance created during class loading; it is null after clears() until
     * cinitclone runs again.
     */
    public static final AutoSettings getInstance()
    {
        return instance;
    }

    public static void reset()
    {
    }

    public final void show()
    {
        Display.getDisplay(GameMidlet.girlkun75u).setCurrent(form);
    }

    /**
     * Both commands end here. Only Save applies and stores values; the other command just leaves
     * the form.
     */
    public final void commandAction(Command cmd, Displayable displayable)
    {
        if(cmd.equals(saveCommand))
        {
            try
            {
                applySettings();
                save();
            }
            catch(NumberFormatException e)
            {
                // Comes from applySettings, which runs before save, so the record is not written
                // when any numeric field fails to parse.
                girlkun75girlkun75girlkun75n.run("Số không hợp lệ, chưa lưu cài đặt");
            }
        }
        // Resets the pickup choice to the value last applied, so a changed choice that was not
        // saved does not stay on the form.
        pickupType.setSelectedIndex(girlkun75girlkun75k.girlkun75u_2 ? 0 : 1, true);
        // Returns to the displayable kept in unnamed.girlkun75girlkun75girlkun75k.girlkun757.
        Display.getDisplay(GameMidlet.girlkun75u).setCurrent(unnamed.girlkun75girlkun75girlkun75k.girlkun757);
    }

    public static void clears()
    {
        // Drops the only reference held here; getInstance returns null until cinitclone builds a
        // new instance.
        instance = null;
    }

    public TextField chatContent;

    private static AutoSettings instance;
    private Form form;
    public TextField chatDelay;
    private TextField attackSpeed;
    private ChoiceGroup pickupType;
    private TextField pickupRange;
    private TextField noPickupIds;
    public ChoiceGroup beanMode;
    private TextField beanTarget;
    private TextField exitPower;
    private TextField hpCheckPercent;
    private TextField bossNames;
    public TextField beanHpFeed;
    public TextField beanKiFeed;
    private ChoiceGroup killType;
    public TextField upperDamage;
    public TextField lowerDamage;
    private Command saveCommand;
    /**
     * The store and stream fields are used only inside the constructor and save, and each opens
     * its own store and buffer.
     */
    private RecordStore recordStore;
    private ByteArrayInputStream inputBuffer;
    private ByteArrayOutputStream outputBuffer;
    private DataInputStream dataInput;
    private DataOutputStream dataOutput;

    static 
    {
        // Registers the class with Static before the instance is built, because building it reads
        // the record store and applies the settings.
        Static.regClass(69);
        cinitclone();
    }

	/**
	 * Each call builds a new form and reads the store again, replacing the current instance.
	 */
	public static void cinitclone()
	{
        instance = new AutoSettings();
	}
}
