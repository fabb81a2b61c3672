/*
 * Builds a settings form for the mod's automation options, restores it from the first record of a
 * record store, and copies the values into static ModSettings fields. A single instance is created
 * when the class loads. The constructor fills the form, reads the saved record if one exists and
 * then calls applySettings. Saving goes through commandAction, which calls applySettings before
 * run, so a number that fails to parse stops the save. The record is a fixed sequence of
 * DataOutputStream values, so the constructor and run must keep the same field order.
 */
package b.mod;

import b.GameScreen;
import b.Static;
import b.main.GameMidlet;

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

public final class AutoConfig implements CommandListener {
   /**
    * Set by the static initializer when the class loads and cleared by clears(); getInstance
    * returns null after clears() until initInstance runs again.
    */
   private static AutoConfig instance;
   /**
    * Opened anew in the constructor and in run and closed at the end of each; the stream fields
    * below are likewise recreated for every load or save.
    */
   private RecordStore recordStore;
   private ByteArrayInputStream inputBuffer;
   private ByteArrayOutputStream outputBuffer;
   private DataInputStream dataInput;
   private DataOutputStream dataOutput;
   private Form form;
   /**
    * Comma-separated lines that applySettings splits into ModSettings.chatMessages.
    */
   public TextField chatContent;
   public TextField chatDelay;
   private TextField attackSpeed;
   /**
    * Index 0 means pickup in place and index 1 far pickup; only whether index 0 is selected is
    * stored, as one boolean.
    */
   private ChoiceGroup pickupType;
   private TextField pickupRange;
   private TextField noPickupIds;
   /**
    * Three independent flags, stored as three booleans and copied to ModSettings.beanFlags indices
    * 1 to 3.
    */
   public ChoiceGroup beanOptions;
   private TextField beanTarget;
   /**
    * Never written to or read from the record, so after a restart it starts from the form default
    * and applySettings copies that default into ModSettings.disciplePowerLimit.
    */
   private TextField disciplePower;
   private TextField hpCheck;
   private TextField bossNames;
   public TextField beanHp;
   public TextField beanKi;
   /**
    * Exclusive choice saved as one boolean per option; on load each option whose flag is true gets
    * selected, so the last true flag wins.
    */
   private ChoiceGroup killType;
   /**
    * Index 0 of ModSettings.killHpRange comes from this field and index 1 from killLowerHp.
    */
   public TextField killUpperHp;
   public TextField killLowerHp;
   /**
    * Only this command is compared in commandAction; the cancel command is created inline and just
    * reaches the shared return path.
    */
   private Command saveCommand;

   public static void initInstance() {
      instance = new AutoConfig();
   }

   private AutoConfig() {
      this.form = new Form("Tomcat88");
      this.form.append("---Cài đặt auto chat---");
      this.form.append(this.chatContent = new TextField("Nội dung chat:", "Tèo Mập 7-5-2002", 500, TextField.ANY));
      this.form.append("Mỗi câu cách nhau bởi dấu \",\"");
      this.form.append(this.chatDelay = new TextField("Thời gian chat (milis):", "7500", 500, TextField.NUMERIC));
      this.form.append("---Cài đặt auto đánh---");
      this.form.append(this.attackSpeed = new TextField("Tốc độ đánh:", "600", 500, TextField.NUMERIC));
      this.form.append("---Cài đặt auto nhặt---");
      this.form.append(this.pickupType = new ChoiceGroup("Kiểu nhặt:", ChoiceGroup.EXCLUSIVE, new String[]{"Nhặt vật phẩm tại chỗ", "Nhặt xa"}, null));
      this.form.append(this.pickupRange = new TextField("Khoảng cách nhặt:", "150", 500, TextField.NUMERIC));
      this.form.append(this.noPickupIds = new TextField("ID vật phẩm không nhặt:", "225", 500, TextField.ANY));
      this.form.append("Mỗi ID cách nhau bởi dấu \",\"\nTrỏ vào và chat \"sid\" để hiển thị id vật phẩm\n");
      this.form.append("---Cài đặt nhóm đậu thần---");
      this.form.append(this.beanHp = new TextField("HP ăn đậu:", "100", 500, TextField.NUMERIC));
      this.form.append(this.beanKi = new TextField("KI ăn đậu:", "100", 500, TextField.NUMERIC));
      this.form.append(this.beanOptions = new ChoiceGroup("Auto", ChoiceGroup.MULTIPLE, new String[]{"Xin đậu", "Cho đậu", "Thu hoạch đậu"}, null));
      this.form.append(this.beanTarget = new TextField("Cho đậu nhân vật:", "demouser01", 500, TextField.ANY));
      this.form.append("---Cài đặt khác---");
      this.form.append(this.disciplePower = new TextField("Sức mạnh đệ tử khi thoát game:", "0", 500, TextField.NUMERIC));
      this.form.append(this.hpCheck = new TextField("Mốc hp check trị thương:", "10", 500, TextField.NUMERIC));
      this.form.append("---Cài đặt săn boss---");
      this.form.append(this.bossNames = new TextField("Boss săn", "", 500, TextField.ANY));
      this.form.append("Mỗi boss cách nhau bởi dấu \",\"\n");
      this.form.append("---Cài đặt tàn sát---");
      this.form.append(this.killType = new ChoiceGroup("Kiểu tàn sát:", ChoiceGroup.EXCLUSIVE, new String[]{"Tất cả", "Quái thường", "Siêu quái"}, null));
      this.form.append(this.killUpperHp = new TextField("Tàn sát quái máu trên:", "0", 500, TextField.NUMERIC));
      this.form.append(this.killLowerHp = new TextField("Tàn sát quái máu dưới:", "752002", 500, TextField.NUMERIC));
      this.form.addCommand(this.saveCommand = new Command("Lưu", Command.OK, 1));
      this.form.addCommand(new Command("Hủy", Command.EXIT, 1));
      this.form.setCommandListener(this);

      try {
         // Opening with create set to true turns a missing store into an empty one. An empty store
         // means nothing was saved, so the form keeps its defaults and applySettings is not called
         // from here.
         this.recordStore = RecordStore.openRecordStore("TOMCAT88", true);
         if (this.recordStore.getNumRecords() == 0) {
            this.recordStore.closeRecordStore();
            return;
         }

         // Read order must match the write order in run()
         this.inputBuffer = new ByteArrayInputStream(this.recordStore.getRecord(1));
         this.dataInput = new DataInputStream(this.inputBuffer);
         // The first value is the global enabled flag; it has no form field and goes straight to
         // ModState.
         ModState.enabled = this.dataInput.readBoolean();
         this.chatContent.setString(this.dataInput.readUTF());
         this.chatDelay.setString(String.valueOf(this.dataInput.readLong()));
         this.attackSpeed.setString(String.valueOf(this.dataInput.readLong()));
         // True selects in-place pickup (index 0) and false selects far pickup (index 1).
         if (this.dataInput.readBoolean()) {
            this.pickupType.setSelectedIndex(0, true);
         } else {
            this.pickupType.setSelectedIndex(1, true);
         }

         this.pickupRange.setString(String.valueOf(this.dataInput.readInt()));
         this.noPickupIds.setString(this.dataInput.readUTF());
         this.beanOptions.setSelectedIndex(0, this.dataInput.readBoolean());
         this.beanOptions.setSelectedIndex(1, this.dataInput.readBoolean());
         this.beanOptions.setSelectedIndex(2, this.dataInput.readBoolean());
         this.beanTarget.setString(this.dataInput.readUTF());
         this.hpCheck.setString(String.valueOf(this.dataInput.readInt()));
         this.bossNames.setString(this.dataInput.readUTF());
         this.beanHp.setString(String.valueOf(this.dataInput.readInt()));
         this.beanKi.setString(String.valueOf(this.dataInput.readInt()));
         this.killType.setSelectedIndex(0, this.dataInput.readBoolean());
         this.killType.setSelectedIndex(1, this.dataInput.readBoolean());
         this.killType.setSelectedIndex(2, this.dataInput.readBoolean());
         this.killUpperHp.setString(String.valueOf(this.dataInput.readInt()));
         this.killLowerHp.setString(String.valueOf(this.dataInput.readInt()));
         this.dataInput.close();
         this.inputBuffer.close();
         this.recordStore.closeRecordStore();
         // Pushes the restored form values into ModSettings; reached only when the whole record
         // was read.
         this.applySettings();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Serializes the form into one byte array and stores it as record 1, in exactly the order the
    * constructor reads it. Parse and storage errors are caught here and only printed, so callers
    * never see them; commandAction relies on applySettings having already parsed the same numeric
    * fields.
    */
   public final void run() {
      try {
         this.recordStore = RecordStore.openRecordStore("TOMCAT88", true);
         this.outputBuffer = new ByteArrayOutputStream();
         this.dataOutput = new DataOutputStream(this.outputBuffer);
         this.dataOutput.writeBoolean(ModState.enabled);
         this.dataOutput.writeUTF(this.chatContent.getString());
         // chatDelay and attackSpeed are stored as longs and the other numeric fields as ints,
         // matching readLong and readInt in the constructor.
         this.dataOutput.writeLong(Long.parseLong(this.chatDelay.getString()));
         this.dataOutput.writeLong(Long.parseLong(this.attackSpeed.getString()));
         this.dataOutput.writeBoolean(this.pickupType.isSelected(0));
         this.dataOutput.writeInt(Integer.parseInt(this.pickupRange.getString()));
         this.dataOutput.writeUTF(this.noPickupIds.getString());
         this.dataOutput.writeBoolean(this.beanOptions.isSelected(0));
         this.dataOutput.writeBoolean(this.beanOptions.isSelected(1));
         this.dataOutput.writeBoolean(this.beanOptions.isSelected(2));
         this.dataOutput.writeUTF(this.beanTarget.getString());
         this.dataOutput.writeInt(Integer.parseInt(this.hpCheck.getString()));
         this.dataOutput.writeUTF(this.bossNames.getString());
         this.dataOutput.writeInt(Integer.parseInt(this.beanHp.getString()));
         this.dataOutput.writeInt(Integer.parseInt(this.beanKi.getString()));
         this.dataOutput.writeBoolean(this.killType.isSelected(0));
         this.dataOutput.writeBoolean(this.killType.isSelected(1));
         this.dataOutput.writeBoolean(this.killType.isSelected(2));
         this.dataOutput.writeInt(Integer.parseInt(this.killUpperHp.getString()));
         this.dataOutput.writeInt(Integer.parseInt(this.killLowerHp.getString()));
         byte[] dt = this.outputBuffer.toByteArray();
         // All settings live in the first record
         if (this.recordStore.getNumRecords() == 0) {
            this.recordStore.addRecord(dt, 0, dt.length);
         } else {
            this.recordStore.setRecord(1, dt, 0, dt.length);
         }

         this.dataOutput.close();
         this.outputBuffer.close();
         this.recordStore.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Fills empty fields with their defaults, then parses every setting and copies it into
    * ModSettings. Text that is not a number in range throws NumberFormatException, for example
    * 3000000000 in an int field. Fields assigned before that point keep their new values, while
    * later fields and both lists stay as they were. beanTarget and bossNames get no default, so
    * empty text passes through unchanged.
    */
   public final void applySettings() {
      // Restore defaults for fields left empty
      if (this.chatContent.getString().equals("")) {
         this.chatContent.setString("Tèo Mập 7-5-2002");
      }

      if (this.chatDelay.getString().equals("")) {
         this.chatDelay.setString("7500");
      }

      if (this.attackSpeed.getString().equals("")) {
         this.attackSpeed.setString("600");
      }

      if (this.pickupRange.getString().equals("")) {
         this.pickupRange.setString("150");
      }

      if (this.disciplePower.getString().equals("")) {
         this.disciplePower.setString("0");
      }

      if (this.noPickupIds.getString().equals("")) {
         this.noPickupIds.setString("225");
      }

      if (this.hpCheck.getString().equals("")) {
         this.hpCheck.setString("10");
      }

      if (this.beanHp.getString().equals("")) {
         this.beanHp.setString("100");
      }

      if (this.beanKi.getString().equals("")) {
         this.beanKi.setString("100");
      }

      if (this.killUpperHp.getString().equals("")) {
         this.killUpperHp.setString("0");
      }

      if (this.killLowerHp.getString().equals("")) {
         this.killLowerHp.setString("752002");
      }

      ModSettings.chatMessages = ModUtils.split(this.chatContent.getString(), ",");
      // Indices 8 and 7 of ModSettings.delays receive the chat interval and the attack speed.
      ModSettings.delays[8] = Long.parseLong(this.chatDelay.getString());
      ModSettings.delays[7] = Long.parseLong(this.attackSpeed.getString());
      ModSettings.pickupInPlace = this.pickupType.isSelected(0);
      ModSettings.pickupRange = Integer.parseInt(this.pickupRange.getString());
      // Form options 0 to 2 map to beanFlags indices 1 to 3.
      ModSettings.beanFlags[1] = this.beanOptions.isSelected(0);
      ModSettings.beanFlags[2] = this.beanOptions.isSelected(1);
      ModSettings.beanFlags[3] = this.beanOptions.isSelected(2);
      ModSettings.beanTarget = this.beanTarget.getString();
      ModSettings.disciplePowerLimit = Long.parseLong(this.disciplePower.getString());
      ModSettings.hpCheckThreshold = Integer.parseInt(this.hpCheck.getString());
      ModSettings.beanThresholds[0] = Integer.parseInt(this.beanHp.getString());
      ModSettings.beanThresholds[1] = Integer.parseInt(this.beanKi.getString());
      ModSettings.killTypes[0] = this.killType.isSelected(0);
      ModSettings.killTypes[1] = this.killType.isSelected(1);
      ModSettings.killTypes[2] = this.killType.isSelected(2);
      ModSettings.killHpRange[0] = Integer.parseInt(this.killUpperHp.getString());
      ModSettings.killHpRange[1] = Integer.parseInt(this.killLowerHp.getString());
      String[] ids;
      // The ignore list is cleared and rebuilt, so an ID removed in the form also leaves the list.
      // Each entry is trimmed, and an entry that throws is printed and skipped without stopping
      // the rest.
      ModUtils.clear(ModSettings.ignoredItemIds, false);
      if ((ids = ModUtils.split(this.noPickupIds.getString(), ",")).length > 0) {
         for(int i = 0; i < ids.length; ++i) {
            try {
               ModUtils.addItem(ModSettings.ignoredItemIds, ids[i].trim(), false);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      // Boss names are rebuilt the same way: entries equal to the empty string are skipped, and
      // the rest are trimmed before adding.
      String[] boss = ModUtils.split(this.bossNames.getString(), ",");
      ModUtils.clear(ModSettings.huntedBosses, false);
      if (boss.length > 0) {
         for(int i = 0; i < boss.length; ++i) {
            if (!boss[i].equals("")) {
               ModUtils.addItem(ModSettings.huntedBosses, boss[i].trim(), false);
            }
         }
      }

   }

   public static final AutoConfig getInstance() {
      return instance;
   }

   /**
    * Does nothing itself; calling it only makes sure the class is loaded, which runs the static
    * initializer.
    */
   public static void preload() {
   }

   /**
    * Hands the screen to the form; control returns to the game through commandAction.
    */
   public final void show() {
      Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
   }

   /**
    * Save applies and then stores the form, and either command then returns to the game screen. A
    * bad number shows a message and leaves the record unchanged, but the display still switches
    * back.
    */
   public final void commandAction(Command c, Displayable d) {
      if (c.equals(this.saveCommand)) {
         try {
            this.applySettings();
            this.run();
         } catch (NumberFormatException e) {
            ModUtils.showMessage("Số không hợp lệ, chưa lưu cài đặt");
         }
      }

      // Resets the pickup choice to the value in ModSettings, which undoes a cancelled or rejected
      // change to that choice; other fields keep whatever was typed.
      this.pickupType.setSelectedIndex(ModSettings.pickupInPlace ? 0 : 1, true);
      Display.getDisplay(GameMidlet.instance).setCurrent(GameScreen.instance);
   }

   /**
    * Drops the singleton; getInstance returns null afterwards until initInstance is called again.
    */
   public static void clears() {
      instance = null;
   }

   static {
      // Runs once when the class loads: registers the class with Static and builds the singleton,
      // which also loads any saved settings.
      Static.regClass(69);
      initInstance();
   }
}
