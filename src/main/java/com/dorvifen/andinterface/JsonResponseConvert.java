/*
 * Holds the reply of many server calls, since RequestInterface returns Call<JsonResponseConvert>
 * for most of its endpoints. Each reply fills whichever fields it carries, from status text and
 * flags to lists of history, subscription, media, category, location and album records. Every
 * accessor reads or writes a field directly, so callers see the same list objects the response was
 * built with. The fields have no initializers, so any field the reply does not set stays null, or
 * 0 for showSubscribe, and callers must check before iterating.
 */
package com.dorvifen.andinterface;

import com.valbemex.main.bww.lamplight.Album;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.HistoryDetail;
import com.dorvifen.data.LeadersopData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.PropectModelData;
import com.dorvifen.data.SOCDdata;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.UserDetail;
import com.dorvifen.data.VideoData;
import com.dorvifen.data.ViewBookmarkData;
import com.dorvifen.data.ZipcodeName;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Mixes public fields with private ones behind accessors; both kinds are plain storage with no
 * validation.
 */
public class JsonResponseConvert {
    /**
     * Eight HistoryDetail lists, one for each kind of transfer or purchase record. Each getter
     * returns the stored list itself, not a copy, so a change a caller makes to it shows up in
     * this object.
     */
    private ArrayList<HistoryDetail> transfer_credits;
    private ArrayList<HistoryDetail> reciever_credits;
    private ArrayList<HistoryDetail> tool_purchase;
    private ArrayList<HistoryDetail> prospect_purchase;
    private ArrayList<HistoryDetail> lamp_purchase;
    private ArrayList<HistoryDetail> credit_purchase;
    private ArrayList<HistoryDetail> leadersop_purchase;
    private ArrayList<HistoryDetail> socd_purchase;
    /**
     * socdtooldetails and usersocddetails have the same SOCDetail element type but are separate
     * fields, so a reply can fill one without the other.
     */
    private ArrayList<SOCDetail> socdtooldetails;
    private ArrayList<SOCDdata> socddata;
    private ArrayList<SOCDetail> usersocddetails;
    private ArrayList<LeadersopData> leadershipdata;
    private ArrayList<Subscriptiondata> userleadersopdetails;
    /**
     * These four lists are public and also have accessors. Writing the field directly and calling
     * the setter change the same reference.
     */
    public ArrayList<Subscriptiondata> subscription;
    public ArrayList<ViewBookmarkData> viewbookmark;
    public ArrayList<MyVideoData> mymedia;
    public ArrayList<CatDataUpload> category;
    public ArrayList<HistoryDetail> getSocd_purchase() {
        return socd_purchase;
    }
    public void setSocd_purchase(ArrayList<HistoryDetail> socd_purchase) {
        this.socd_purchase = socd_purchase;
    }
    /**
     * user_details and pin are Vectors rather than ArrayLists, so each of their methods is
     * synchronized on its own. Compound actions such as iterating still need outside locking if
     * the lists are shared across threads.
     */
    public Vector<UserDetail> user_details;
    public Vector<ZipcodeName> pin;
    public ArrayList<VideoData> videos;
    /**
     * Returns the private field data. The class has no setter for it, so only code that writes the
     * field directly, such as a reflection-based converter, can give it a value; otherwise it is
     * null.
     */
    public String getNewsubdata() {
        return data;
    }

    private String data;

    public ArrayList<HistoryDetail> getLeadersop_purchase() {
        return leadersop_purchase;
    }

    public void setLeadersop_purchase(ArrayList<HistoryDetail> leadersop_purchase) {
        this.leadersop_purchase = leadersop_purchase;
    }

    public ArrayList<Subscriptiondata> getUserleadersopdetails() {
        return userleadersopdetails;
    }

    public void setUserleadersopdetails(ArrayList<Subscriptiondata> userleadersopdetails) {
        this.userleadersopdetails = userleadersopdetails;
    }

    public ArrayList<LeadersopData> getLeadershipdata() {
        return leadershipdata;
    }

    public void setLeadershipdata(ArrayList<LeadersopData> leadershipdata) {
        this.leadershipdata = leadershipdata;
    }

    public ArrayList<SOCDetail> getUsersocddetails() {
        return usersocddetails;
    }

    public void setUsersocddetails(ArrayList<SOCDetail> usersocddetails) {
        this.usersocddetails = usersocddetails;
    }

    public ArrayList<SOCDdata> getSocddata() {
        return socddata;
    }

    public void setSocddata(ArrayList<SOCDdata> socddata) {
        this.socddata = socddata;
    }

    public ArrayList<SOCDetail> getSocdtooldetails() {
        return socdtooldetails;
    }

    public void setSocdtooldetails(ArrayList<SOCDetail> socdtooldetails) {
        this.socdtooldetails = socdtooldetails;
    }
    /**
     * Status and StatusMessage are public and are also reached through getStatus, setStatus and
     * the matching message accessors. showSubscribe is a primitive int, so a reply that leaves it
     * out gives 0, which cannot be told apart from an explicit 0.
     */
    public String StatusMessage;
    public int showSubscribe;
    public String Status;

    /**
     * Prospect records and two link strings, stored and returned unchanged.
     */
    private ArrayList<PropectModelData> prospectibodetails;
    private String linkshaaudio;
    private String linkshavideo;

    public int getShowSubscribe() {
        return showSubscribe;
    }

    public void setShowSubscribe(int showSubscribe) {
        this.showSubscribe = showSubscribe;
    }

    public ArrayList<HistoryDetail> getProspect_purchase() {
        return prospect_purchase;
    }

    public void setProspect_purchase(ArrayList<HistoryDetail> prospect_purchase) {
        this.prospect_purchase = prospect_purchase;
    }

    public ArrayList<HistoryDetail> getTool_purchase() {
        return tool_purchase;
    }

    public void setTool_purchase(ArrayList<HistoryDetail> tool_purchase) {
        this.tool_purchase = tool_purchase;
    }

    public ArrayList<HistoryDetail> getCredit_purchase() {
        return credit_purchase;
    }

    public void setCredit_purchase(ArrayList<HistoryDetail> credit_purchase) {
        this.credit_purchase = credit_purchase;
    }

    public ArrayList<HistoryDetail> getTransfer_credits() {
        return transfer_credits;
    }

    public void setTransfer_credits(ArrayList<HistoryDetail> transfer_credits) {
        this.transfer_credits = transfer_credits;
    }

    public ArrayList<HistoryDetail> getReciever_credits() {
        return reciever_credits;
    }

    public void setReciever_credits(ArrayList<HistoryDetail> reciever_credits) {
        this.reciever_credits = reciever_credits;
    }

    public ArrayList<Subscriptiondata> getSubscription() {
        return subscription;
    }

    public void setSubscription(ArrayList<Subscriptiondata> subscription) {
        this.subscription = subscription;
    }

    public ArrayList<ViewBookmarkData> getViewbookmark() {
        return viewbookmark;
    }

    public void setViewbookmark(ArrayList<ViewBookmarkData> viewbookmark) {
        this.viewbookmark = viewbookmark;
    }

    public ArrayList<MyVideoData> getMymedia() {
        return mymedia;
    }

    public void setMymedia(ArrayList<MyVideoData> mymedia) {
        this.mymedia = mymedia;
    }

    public Vector<UserDetail> getUser_details() {
        return user_details;
    }

    public void setUser_details(Vector<UserDetail> user_details) {
        this.user_details = user_details;
    }

    public ArrayList<CatDataUpload> getCategory() {
        return category;
    }

    public Vector<ZipcodeName> getPin() {
        return pin;
    }

    public void setPin(Vector<ZipcodeName> pin) {
        this.pin = pin;
    }

    public void setCategory(ArrayList<CatDataUpload> category) {
        this.category = category;
    }

    public ArrayList<VideoData> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoData> videos) {
        this.videos = videos;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public ArrayList<PropectModelData> getProspectibodetails() {
        return prospectibodetails;
    }

    public void setProspectibodetails(ArrayList<PropectModelData> prospectibodetails) {
        this.prospectibodetails = prospectibodetails;
    }

    public String getLinkshaaudio() {
        return linkshaaudio;
    }

    public void setLinkshaaudio(String linkshaaudio) {
        this.linkshaaudio = linkshaaudio;
    }

    public String getLinkshavideo() {
        return linkshavideo;
    }

    public void setLinkshavideo(String linkshavideo) {
        this.linkshavideo = linkshavideo;
    }

    /**
     * Two plain strings with matching accessors and no checks on format or length.
     */
    private String imeione;
    private String imeitwo;

    public String getImeione() {
        return imeione;
    }

    public void setImeione(String imeione) {
        this.imeione = imeione;
    }

    public String getImeitwo() {
        return imeitwo;
    }

    public void setImeitwo(String imeitwo) {
        this.imeitwo = imeitwo;
    }
    /**
     * Three separate Album lists, so a reply can carry lamp data, lamp details and per-user lamp
     * details independently of each other.
     */
    private ArrayList<Album>lampdata;

    public ArrayList<Album> getLampdata() {
        return lampdata;
    }

    public void setLampdata(ArrayList<Album> lampdata) {
        this.lampdata = lampdata;
    }

    private ArrayList<Album>lampdetails;

    public ArrayList<Album> getLampdetails() {
        return lampdetails;
    }

    public void setLampdetails(ArrayList<Album> lampdetails) {
        this.lampdetails = lampdetails;
    }

    private ArrayList<Album>userlampdetails;

    public ArrayList<Album> getUserlampdetails() {
        return userlampdetails;
    }

    public void setUserlampdetails(ArrayList<Album> userlampdetails) {
        this.userlampdetails = userlampdetails;
    }

    /**
     * lamp_purchase is declared with the other history lists near the top; only its accessors are
     * here.
     */
    public ArrayList<HistoryDetail> getLamp_purchase() {
        return lamp_purchase;
    }

    public void setLamp_purchase(ArrayList<HistoryDetail> lamp_purchase) {
        this.lamp_purchase = lamp_purchase;
    }
 }
