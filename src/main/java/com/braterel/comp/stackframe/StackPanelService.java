package com.braterel.comp.stackframe;

import java.util.List;

import javax.swing.JPanel;

public interface StackPanelService {
    
    JPanel getPanel();
    
    String getPanelName();
    
    /**
     * ใช้สำหรับเรียก panel ถัดไปจาก panel ปัจจุบัน
     * @return หน้าส่งถัดไป
     */
    StackPanelService getNextPanel();
    
    /** ใช้สำหรับกำหนดรายการ panel ย่อยจาก panel ปัจจุบัน
     * ระบบจะทำการเพิ่มสำหรับ panel ปัจจุบัน
     * @return รายการ panel ถัดไป
     */
    List<StackPanelService> getNextPanels();
    
    /**
     * Returning false vetoes back, next, sub-menu, list jumps and window close, and leaves the
     * stack unchanged.
     */
    boolean doBeforeClosePanel();
    
    void initialPanel();
    
    void comeBack(Object parameter);
    
    void setValue(Object obj);
    
    Object getParameterToNextPanel();
    
    Object getParameterToPrevPanel();
}
